/*
 * Koin definition lambda that builds AppListBase.Dependencies from the receiver Scope and ignores
 * the parameters argument. Seventeen entries are fetched eagerly by class, with no qualifier or
 * parameters. Two others are wrapped in Kotlin Lazy holders whose initializers capture the scope,
 * so those lookups are deferred and the Dependencies object keeps a reference to the scope.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class ServiceDefinition extends Lambda implements Function2 {
   /**
    * A single shared instance is enough because invoke keeps nothing between calls.
    */
   public static final ServiceDefinition INSTANCE = new ServiceDefinition();

   public ServiceDefinition() {
      super(2);
   }

   /**
    * The receiver is cast to Scope for every lookup and is also handed to both lazy initializers.
    */
   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // Arguments bind to the Dependencies constructor by position, with the two Lazy values third
      // and fourth. LazyKt.lazy uses the synchronized mode, so each initializer runs at most once
      // even if several threads read it first. Any failure in those deferred lookups therefore
      // surfaces on first access, not during invoke.
      return new AppListBase.Dependencies(
         (Context)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (SharedPreferences)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         // these two are resolved from the scope only on first use
         LazyKt.lazy(new ResolveServiceAction((Scope)receiver)),
         LazyKt.lazy(new ServiceResolverFunction((Scope)receiver)),
         (AuthProvider)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(AuthProvider.class), null, null),
         (Navigator)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
         (ColorPalette2)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null),
         (ColorTransform)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ColorTransform.class), null, null),
         (IconCache)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(IconCache.class), null, null),
         (AppRegistry)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
         (ContextHelperImpl)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ContextHelperImpl.class), null, null),
         (ControllerBundle)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ControllerBundle.class), null, null),
         (ModelApi)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
         (DialogHost)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (UsageAnalyticsController)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null),
         (ResourceResolver)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ResourceResolver.class), null, null),
         (ShortcutPinner)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ShortcutPinner.class), null, null),
         (DialogViewModel)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null),
         (CoroutineScope)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null)
      );
   }
}
