/*
 * Carries a failure cause with a handled flag stored as a volatile int, so the static field
 * updater can flip it atomically. getHandled treats any nonzero value as true.
 */
package app.di;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ExceptionalResult {
   public final Throwable cause;
   public static final AtomicIntegerFieldUpdater handledUpdater;
   private volatile int _handled;

   public ExceptionalResult(Throwable cause, boolean handled) {
      this.cause = cause;
      this._handled = handled ? 1 : 0;
   }

   static {
      // The updater binds by field name, so renaming _handled or dropping volatile fails at class
      // initialisation.
      handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ExceptionalResult.class, "_handled");
   }

   public final boolean getHandled() {
      return this._handled != 0;
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName() + "[" + this.cause + "]";
   }
}
