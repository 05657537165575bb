/*
 * Koin definition that builds a ProfileStore from five dependencies resolved out of the calling
 * Scope, including a CoroutineScope and a WorkerPool. Each lookup uses the type alone, with no
 * qualifier or parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServiceFactory extends Lambda implements Function2 {
   public static final DatabaseServiceFactory INSTANCE = new DatabaseServiceFactory();

   public DatabaseServiceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      // The CoroutineScope is requested by its plain type, so the store receives whichever
      // unqualified CoroutineScope definition this scope resolves.
      return new ProfileStore(
         (ActivityInfoResolver)scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
         (Database)scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
         (AnalyticsTracker2)scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
         (CoroutineScope)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (WorkerPool)scope.get(JvmClassMappingKt.getKotlinClass(WorkerPool.class), null, null)
      );
   }
}
