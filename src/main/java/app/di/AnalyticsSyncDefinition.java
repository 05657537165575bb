/*
 * Builds a CrashlyticsAnalyticsSync for Koin by resolving its Context, SharedPreferences and
 * CacheStore from the Scope passed as receiver, ignoring the parameters argument.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnalyticsSyncDefinition extends Lambda implements Function2 {
   public static final AnalyticsSyncDefinition INSTANCE = new AnalyticsSyncDefinition();

   public AnalyticsSyncDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // Each lookup is by Kotlin class with no qualifier and no parameters, and the results go to
      // the constructor in this position.
      return new CrashlyticsAnalyticsSync(
         (Context)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (SharedPreferences)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (CacheStore)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null)
      );
   }
}
