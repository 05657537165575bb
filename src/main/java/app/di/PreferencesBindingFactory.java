package app.di;

import android.content.SharedPreferences;

public final class PreferencesBindingFactory extends LambdaBase implements Function2 {
   public static final PreferencesBindingFactory INSTANCE = new PreferencesBindingFactory();

   public PreferencesBindingFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new SyncBundle(
         (TileBindings)scope.get(null, TypeKeys.keyOf(TileBindings.class), null),
         (TileObserver)scope.get(null, TypeKeys.keyOf(TileObserver.class), null),
         (SharedPreferences)scope.get(null, TypeKeys.keyOf(SharedPreferences.class), null),
         (TimeSource)scope.get(null, TypeKeys.keyOf(TimeSource.class), null),
         (AnalyticsTracker3)scope.get(null, TypeKeys.keyOf(AnalyticsTracker3.class), null)
      );
   }
}
