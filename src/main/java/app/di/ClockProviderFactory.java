package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class ClockProviderFactory extends LambdaBase implements Function2 {
   public static final ClockProviderFactory INSTANCE = new ClockProviderFactory();

   public ClockProviderFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new ClockProvider(
         (Context)scope.get(null, TypeKeys.keyOf(Context.class), null),
         (SharedPreferences)scope.get(null, TypeKeys.keyOf(SharedPreferences.class), null),
         (Database)scope.get(null, TypeKeys.keyOf(Database.class), null),
         (UserHandleHelper)scope.get(null, TypeKeys.keyOf(UserHandleHelper.class), null),
         (CacheStore4)scope.get(null, TypeKeys.keyOf(CacheStore4.class), null),
         (Serializer)scope.get(null, TypeKeys.keyOf(Serializer.class), null),
         (DatabaseSaveManager)scope.get(null, TypeKeys.keyOf(DatabaseSaveManager.class), null),
         (ActivityInfoResolver)scope.get(null, TypeKeys.keyOf(ActivityInfoResolver.class), null),
         (ThumbnailCache)scope.get(null, TypeKeys.keyOf(ThumbnailCache.class), null),
         (CoroutineScopeHolder)scope.get(null, TypeKeys.keyOf(CoroutineScopeHolder.class), null),
         (Clock2)scope.get(null, TypeKeys.keyOf(Clock2.class), null)
      );
   }
}
