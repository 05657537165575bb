package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.sAfwKc4oLn6OJGB;
import app.di.vSX5gzSRvMp0JGC1;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import dralalio.launcher.dialog.DialogHost;

public final class MorningModeFactory extends vSX5gzSRvMp0JGC1 implements sAfwKc4oLn6OJGB {

   public static final MorningModeFactory INSTANCE = new MorningModeFactory();

   public MorningModeFactory() {
      super(2);
   }

   @Override
   public final Object JFyJnen8VTMSvH8jU5OrCJ(Object receiver, Object args) {
      Y5hi1t37xA1QUnkLc scope = (Y5hi1t37xA1QUnkLc) receiver;
      Ne8uC6pGVh2k14GpqBg4 parameters = (Ne8uC6pGVh2k14GpqBg4) args;
      // Each dependency is resolved from the scope by its class.
      return new MorningModeController((DialogHost)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(DialogHost.class), null),
         (MorningModeScheduler)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(MorningModeScheduler.class), null),
         (SharedPreferences)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SharedPreferences.class), null),
         (PermissionChecker)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(PermissionChecker.class), null),
         (ListAdapter)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(ListAdapter.class), null),
         (UsageAnalyticsController)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(UsageAnalyticsController.class), null),
         (Context)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Context.class), null));
   }
}
