package app.di;

public final class OptionPairFactory extends LambdaBase implements Function2 {
   public static final OptionPairFactory INSTANCE = new OptionPairFactory();

   public OptionPairFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new OptionBundle(
          (PayloadHolder.Payload)scope.get(null, TypeKeys.keyOf(PayloadHolder.Payload.class), null),
          (ContextHelperImpl)scope.get(null, TypeKeys.keyOf(ContextHelperImpl.class), null)
      );
   }
}
