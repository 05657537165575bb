/*
 * Supplies a Koin factory function that assembles a DatabaseRepository from five dependencies,
 * each looked up by type in the scope passed to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServiceDefinition extends Lambda implements Function2 {
   public static final DatabaseServiceDefinition INSTANCE = new DatabaseServiceDefinition();

   public DatabaseServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      // The receiver must be a Koin Scope; any other object makes this cast throw
      // ClassCastException before any dependency is resolved.
      Scope $this$single = (Scope) receiver;
      // Lookups run left to right, so the coroutine scope is resolved first and the migrator last.
      return new DatabaseRepository(
         (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (DatabaseConfig) $this$single.get(JvmClassMappingKt.getKotlinClass(DatabaseConfig.class), null, null),
         (Database) $this$single.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
         (UserHandleHelper) $this$single.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
         (DatabaseMigrator) $this$single.get(JvmClassMappingKt.getKotlinClass(DatabaseMigrator.class), null, null)
      );
   }
}
