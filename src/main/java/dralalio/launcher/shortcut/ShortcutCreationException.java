/*
 * Non-final runtime exception that keeps its own message and cause and returns them from
 * overridable getters; UserCanceledShortcutCreationException extends it.
 */
package dralalio.launcher.shortcut;

public class ShortcutCreationException extends RuntimeException {
   public final Throwable cause;
   public final String message;

   public ShortcutCreationException() {
      this(3, null, null);
   }

   public ShortcutCreationException(int mask, String message, Exception cause) {
      // Mask bit 0 drops message and bit 1 drops cause; for example, mask 2 with ("x", e) keeps
      // only "x".
      this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
   }

   public ShortcutCreationException(String message, Throwable cause) {
      this.message = message;
      this.cause = cause;
   }

   @Override
   public Throwable getCause() {
      return this.cause;
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
