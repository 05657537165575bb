package app.di;

import android.content.Context;
import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.sAfwKc4oLn6OJGB;
import app.di.vSX5gzSRvMp0JGC1;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;

public final class ContextServiceFactory extends vSX5gzSRvMp0JGC1 implements sAfwKc4oLn6OJGB {

   public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

   public ContextServiceFactory() {
      super(2);
   }

   @Override
   public final Object JFyJnen8VTMSvH8jU5OrCJ(Object receiver, Object args) {
      Y5hi1t37xA1QUnkLc scope = (Y5hi1t37xA1QUnkLc) receiver;
      Ne8uC6pGVh2k14GpqBg4 parameters = (Ne8uC6pGVh2k14GpqBg4) args;
      // Each dependency is resolved from the scope by its class.
      return new ContextServiceImpl((Context)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Context.class), null),
         (SlotIndex)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SlotIndex.class), null),
         (SaveSlotBinding)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SaveSlotBinding.class), null));
   }
}
