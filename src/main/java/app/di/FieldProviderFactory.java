package app.di;

public final class FieldProviderFactory extends ArityLambda implements BinaryFunction {
   public static final FieldProviderFactory INSTANCE = new FieldProviderFactory();

   public FieldProviderFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return ((SaveContext)$this$factory.get(null, TypeTokens.typeOf(SaveContext.class), null)).database;
   }
}
