package app.di;

public final class DialogStateDefinition extends LambdaBase implements Function2 {
   public static final DialogStateDefinition INSTANCE = new DialogStateDefinition();

   public DialogStateDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return new DialogStateStore();
   }
}
