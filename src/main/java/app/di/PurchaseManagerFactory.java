/*
 * Builds a PurchaseManager from eight values. For each value, a Class is passed to
 * x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK, and that result is handed, between two
 * nulls, to the receiver's gUNO9DS7SDgtntNwpt47uaEK. The returned value is cast to the constructor
 * parameter's type. The values are passed in a fixed order, EventBus first and ProductRepository
 * last, so that order must match the constructor.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.sAfwKc4oLn6OJGB;
import app.di.vSX5gzSRvMp0JGC1;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;

/**
 * The constant 2 given to the vSX5gzSRvMp0JGC1 constructor matches the two arguments that
 * JFyJnen8VTMSvH8jU5OrCJ takes.
 */
public final class PurchaseManagerFactory extends vSX5gzSRvMp0JGC1 implements sAfwKc4oLn6OJGB {

   /**
    * No fields are declared here, so one shared instance is kept.
    */
   public static final PurchaseManagerFactory INSTANCE = new PurchaseManagerFactory();

   public PurchaseManagerFactory() {
      super(2);
   }

   /**
    * The receiver must be a Y5hi1t37xA1QUnkLc and the second argument a Ne8uC6pGVh2k14GpqBg4, or
    * the casts below throw a ClassCastException.
    */
   @Override
   public final Object JFyJnen8VTMSvH8jU5OrCJ(Object receiver, Object args) {
      Y5hi1t37xA1QUnkLc scope = (Y5hi1t37xA1QUnkLc) receiver;
      // Every lookup below uses null as both its first and third arguments, and only the Class
      // passed in the middle changes.
      Ne8uC6pGVh2k14GpqBg4 parameters = (Ne8uC6pGVh2k14GpqBg4) args;
      // Each dependency is resolved from the scope by its class.
      return new PurchaseManager((EventBus)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(EventBus.class), null),
         (CoroutineScope3)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(CoroutineScope3.class), null),
         (SharedPreferences)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SharedPreferences.class), null),
         (Context)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Context.class), null),
         (AnalyticsTracker2)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AnalyticsTracker2.class), null),
         (SettingsStore)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SettingsStore.class), null),
         (FeedSnapshot)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(FeedSnapshot.class), null),
         (ProductRepository)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(ProductRepository.class), null));
   }
}
