package app.di;

public final class FieldAccessDefinition extends LambdaBase implements Function2 {
   public static final FieldAccessDefinition INSTANCE = new FieldAccessDefinition();

   public FieldAccessDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return ((SaveContext)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(SaveContext.class), null)).config;
   }
}
