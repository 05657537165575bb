package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnalyticsSyncDefinition extends LambdaBase implements Function2 {
   public static final AnalyticsSyncDefinition INSTANCE = new AnalyticsSyncDefinition();

   public AnalyticsSyncDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return new CrashlyticsAnalyticsSync(
         (Context)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(Context.class), null),
         (SharedPreferences)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null),
         (CacheStore)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(CacheStore.class), null)
      );
   }
}
