/*
 * Koin definition that builds a SoundStore from the DialogHost and the AnalyticsTracker2 found in
 * the resolving scope; the parameters holder it gets goes unused.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;

public final class SoundStoreFactory extends Lambda implements Function2 {
   public static final SoundStoreFactory INSTANCE = new SoundStoreFactory();

   public SoundStoreFactory() {
      // Arity 2, for the scope and the parameters holder that Koin passes.
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      // The untyped signature needs these casts, so the first argument must be a Scope and the
      // second a ParametersHolder.
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // Both are looked up by their Kotlin class, with no qualifier and no parameters.
      return new SoundStore((DialogHost)$this$factory.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (AnalyticsTracker2)$this$factory.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null));
   }
}
