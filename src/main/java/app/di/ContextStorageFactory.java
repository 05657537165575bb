package app.di;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.sAfwKc4oLn6OJGB;
import app.di.vSX5gzSRvMp0JGC1;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import dralalio.launcher.dialog.DialogHost;

public final class ContextStorageFactory extends vSX5gzSRvMp0JGC1 implements sAfwKc4oLn6OJGB {

   public static final ContextStorageFactory INSTANCE = new ContextStorageFactory();

   public ContextStorageFactory() {
      super(2);
   }

   @Override
   public final Object JFyJnen8VTMSvH8jU5OrCJ(Object receiver, Object args) {
      Y5hi1t37xA1QUnkLc scope = (Y5hi1t37xA1QUnkLc) receiver;
      Ne8uC6pGVh2k14GpqBg4 parameters = (Ne8uC6pGVh2k14GpqBg4) args;
      // Each dependency is resolved from the scope by its class.
      return new LauncherHomeController((Context)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Context.class), null),
         (CacheStore)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(CacheStore.class), null),
         (AnalyticsTracker2)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AnalyticsTracker2.class), null),
         (EventDispatcher)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(EventDispatcher.class), null),
         (CoroutineScope)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(CoroutineScope.class), null),
         (SettingsStore)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SettingsStore.class), null),
         (DialogHost)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(DialogHost.class), null),
         (AnalyticsTracker3)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AnalyticsTracker3.class), null));
   }
}
