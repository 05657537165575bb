package app.di;

public final class SaveServiceDefinition extends LambdaBase implements Function2 {
   public static final SaveServiceDefinition INSTANCE = new SaveServiceDefinition();

   public SaveServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new NetworkProvider(
         (IconStore.Payload) $this$single.get(null, TypeTokens.typeOf(IconStore.Payload.class), null),
         (DatabaseSaveManager) $this$single.get(null, TypeTokens.typeOf(DatabaseSaveManager.class), null)
      );
   }
}
