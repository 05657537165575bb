/*
 * Assembles a ProPurchasePresenter2 from twenty scope lookups. invoke casts its first argument to
 * the Koin Scope and resolves each collaborator by its Kotlin class, with no qualifier and no
 * parameters. It then passes the results by position, so this call must follow the constructor's
 * parameter order exactly. If any requested type has no definition in the scope, the lookup throws
 * before the presenter is built.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class LauncherStateFactory extends Lambda implements Function2 {

   /**
    * The class holds no state, so one shared instance is reused.
    */
   public static final LauncherStateFactory INSTANCE = new LauncherStateFactory();

   public LauncherStateFactory() {
      // The arity argument 2 matches the receiver and argument pair that invoke accepts.
      super(2);
   }

   /**
    * RemoteConfig is requested twice, at the third and fifteenth constructor positions, and each
    * request goes through its own scope.get call.
    */
   @Override
   public final Object invoke(Object receiver, Object args) {
      // The cast fails with a ClassCastException if the receiver is not a Scope.
      Scope scope = (Scope) receiver;
      ParametersHolder parameters = (ParametersHolder) args;
      // Each dependency is resolved from the scope by its class.
      return new ProPurchasePresenter2((CoroutineScope)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (SharedPreferences)scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (RemoteConfig)scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null),
         (Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (EventBus)scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
         (AnalyticsTracker2)scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
         (ActivityTracker)scope.get(JvmClassMappingKt.getKotlinClass(ActivityTracker.class), null, null),
         (Clock3)scope.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null),
         (ProductRepository)scope.get(JvmClassMappingKt.getKotlinClass(ProductRepository.class), null, null),
         (GestureRouter)scope.get(JvmClassMappingKt.getKotlinClass(GestureRouter.class), null, null),
         (PathResolver)scope.get(JvmClassMappingKt.getKotlinClass(PathResolver.class), null, null),
         (AppRegistry)scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
         (Dispatcher2)scope.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null),
         (DialogHost)scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (RemoteConfig)scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null),
         (AppDispatchers)scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
         (AccountManager) scope.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null),
         (ApiClient2)scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null),
         (HapticFeedback2)scope.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null),
         (Billing)scope.get(JvmClassMappingKt.getKotlinClass(Billing.class), null, null));
   }
}
