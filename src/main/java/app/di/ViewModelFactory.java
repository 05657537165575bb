/*
 * Koin definition lambda that constructs an ErrorHandler from five dependencies resolved in the
 * given Scope: Context, DialogHost, ApiClient2, LauncherIconCache and AnalyticsTracker2. Each
 * invocation builds a new instance, so how many exist depends on the definition kind it is
 * registered under.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;

public final class ViewModelFactory extends Lambda implements Function2 {
   public static final ViewModelFactory INSTANCE = new ViewModelFactory();

   public ViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$single = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // Context is resolved first and AnalyticsTracker2 last. Any unbound type stops construction,
      // so no ErrorHandler is returned.
      return new ErrorHandler((Context)$this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (DialogHost)$this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (ApiClient2)$this$single.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null), (LauncherIconCache)$this$single.get(JvmClassMappingKt.getKotlinClass(LauncherIconCache.class), null, null), (AnalyticsTracker2)$this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null));
   }
}
