/*
 * Koin definition that builds a SyncBundle from TileBindings, TileObserver, SharedPreferences,
 * ClockSource2 and AppLifecycle, all resolved from the calling Scope. Koin invokes it with a Scope
 * and a ParametersHolder and receives the bundle.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferencesBindingFactory extends Lambda implements Function2 {
   public static final PreferencesBindingFactory INSTANCE = new PreferencesBindingFactory();

   public PreferencesBindingFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      // SharedPreferences is requested by type alone, so the bundle gets whatever unqualified
      // SharedPreferences definition the scope resolves, the same lookup that ClockProviderFactory
      // makes.
      return new SyncBundle(
         (TileBindings)scope.get(JvmClassMappingKt.getKotlinClass(TileBindings.class), null, null),
         (TileObserver)scope.get(JvmClassMappingKt.getKotlinClass(TileObserver.class), null, null),
         (SharedPreferences)scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (ClockSource2)scope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null),
         (AppLifecycle)scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null)
      );
   }
}
