/*
 * Builds a LauncherHomeController from a Koin scope. invoke treats its first argument as the
 * Scope, resolves eight collaborators from it by class, and passes them to the constructor by
 * position. The order of the lookups must therefore match the constructor's parameter order.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;

public final class ContextStorageFactory extends Lambda implements Function2 {

   /**
    * The class has no fields, so a single shared instance is enough.
    */
   public static final ContextStorageFactory INSTANCE = new ContextStorageFactory();

   public ContextStorageFactory() {
      // The arity of 2 covers the Scope receiver and the ParametersHolder argument.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object args) {
      // A ClassCastException is thrown here if the first argument is not a Scope.
      Scope scope = (Scope) receiver;
      // Each lookup below passes null for both the qualifier and the parameters, so the plain
      // definition of each type is used.
      ParametersHolder parameters = (ParametersHolder) args;
      // Each dependency is resolved from the scope by its class.
      return new LauncherHomeController((Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (CacheStore)scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null),
         (AnalyticsTracker2)scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
         (EventBus)scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
         (CoroutineScope)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (SettingsStore)scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null),
         (DialogHost)scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (AppLifecycle)scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null));
   }
}
