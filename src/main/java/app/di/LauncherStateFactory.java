package app.di;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.sAfwKc4oLn6OJGB;
import app.di.vSX5gzSRvMp0JGC1;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import dralalio.launcher.dialog.DialogHost;

public final class LauncherStateFactory extends vSX5gzSRvMp0JGC1 implements sAfwKc4oLn6OJGB {

   public static final LauncherStateFactory INSTANCE = new LauncherStateFactory();

   public LauncherStateFactory() {
      super(2);
   }

   @Override
   public final Object JFyJnen8VTMSvH8jU5OrCJ(Object receiver, Object args) {
      Y5hi1t37xA1QUnkLc scope = (Y5hi1t37xA1QUnkLc) receiver;
      Ne8uC6pGVh2k14GpqBg4 parameters = (Ne8uC6pGVh2k14GpqBg4) args;
      // Each dependency is resolved from the scope by its class.
      return new ProPurchasePresenter((CoroutineScope)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(CoroutineScope.class), null),
         (SharedPreferences)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SharedPreferences.class), null),
         (SettingsStore)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SettingsStore.class), null),
         (Context)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Context.class), null),
         (EventDispatcher)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(EventDispatcher.class), null),
         (AnalyticsTracker2)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AnalyticsTracker2.class), null),
         (AnalyticsTracker3)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AnalyticsTracker3.class), null),
         (Clock3)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Clock3.class), null),
         (ProductRepository)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(ProductRepository.class), null),
         (GestureRouter)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(GestureRouter.class), null),
         (PathResolver)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(PathResolver.class), null),
         (AppRegistry)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AppRegistry.class), null),
         (OnboardingManager)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(OnboardingManager.class), null),
         (DialogHost)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(DialogHost.class), null),
         (RemoteConfig)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(RemoteConfig.class), null),
         (AppDispatchers)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AppDispatchers.class), null),
         (EmailVerifier)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(EmailVerifier.class), null),
         (ApiClient2)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(ApiClient2.class), null),
         (HapticFeedback2)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(HapticFeedback2.class), null),
         (Billing)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Billing.class), null));
   }
}
