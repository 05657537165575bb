package app.di;

import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.sAfwKc4oLn6OJGB;
import app.di.vSX5gzSRvMp0JGC1;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import dralalio.launcher.savesystem.Database;

public final class DatabaseAccessorFactory extends vSX5gzSRvMp0JGC1 implements sAfwKc4oLn6OJGB {

   public static final DatabaseAccessorFactory INSTANCE = new DatabaseAccessorFactory();

   public DatabaseAccessorFactory() {
      super(2);
   }

   @Override
   public final Object JFyJnen8VTMSvH8jU5OrCJ(Object receiver, Object args) {
      Y5hi1t37xA1QUnkLc scope = (Y5hi1t37xA1QUnkLc) receiver;
      Ne8uC6pGVh2k14GpqBg4 parameters = (Ne8uC6pGVh2k14GpqBg4) args;
      return ((Database)scope.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Database.class), null)).getSaveSlots();
   }
}
