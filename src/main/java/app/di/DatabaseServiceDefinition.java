package app.di;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServiceDefinition extends LambdaBase implements Function2 {
   public static final DatabaseServiceDefinition INSTANCE = new DatabaseServiceDefinition();

   public DatabaseServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new DatabaseRepository(
         (CoroutineScope3) $this$single.get(null, TypeTokens.typeOf(CoroutineScope3.class), null),
         (DatabaseConfig) $this$single.get(null, TypeTokens.typeOf(DatabaseConfig.class), null),
         (Database) $this$single.get(null, TypeTokens.typeOf(Database.class), null),
         (UserHandleHelper) $this$single.get(null, TypeTokens.typeOf(UserHandleHelper.class), null),
         (DatabaseMigrator) $this$single.get(null, TypeTokens.typeOf(DatabaseMigrator.class), null)
      );
   }
}
