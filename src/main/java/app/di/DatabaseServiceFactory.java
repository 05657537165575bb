package app.di;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServiceFactory extends LambdaBase implements Function2 {
   public static final DatabaseServiceFactory INSTANCE = new DatabaseServiceFactory();

   public DatabaseServiceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new ProfileStore(
         (ActivityInfoResolver)scope.get(null, TypeKeys.keyOf(ActivityInfoResolver.class), null),
         (Database)scope.get(null, TypeKeys.keyOf(Database.class), null),
         (AnalyticsTracker2)scope.get(null, TypeKeys.keyOf(AnalyticsTracker2.class), null),
         (CoroutineScope3)scope.get(null, TypeKeys.keyOf(CoroutineScope3.class), null),
         (WorkerPool)scope.get(null, TypeKeys.keyOf(WorkerPool.class), null)
      );
   }
}
