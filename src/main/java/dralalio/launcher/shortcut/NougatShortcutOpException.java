/*
 * Runtime exception that keeps its message and cause in its own fields and returns them from the
 * overridden getters, not through RuntimeException.
 */
package dralalio.launcher.shortcut;

public final class NougatShortcutOpException extends RuntimeException {
   public final Throwable cause;
   public final String message;

   public NougatShortcutOpException() {
      this(3, null, null);
   }

   /**
    * Bit 0 of mask forces message to null and bit 1 forces cause to null. Mask 3, as used by the
    * no-arg constructor, gives neither, whatever else is passed.
    */
   public NougatShortcutOpException(int mask, String message, Exception cause) {
      String resolvedMessage = message;
      if ((mask & 1) != 0) {
         resolvedMessage = null;
      }

      Exception resolvedCause = cause;
      if ((mask & 2) != 0) {
         resolvedCause = null;
      }

      this.message = resolvedMessage;
      this.cause = resolvedCause;
   }

   @Override
   public final Throwable getCause() {
      return this.cause;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
