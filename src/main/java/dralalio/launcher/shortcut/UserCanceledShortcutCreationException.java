/*
 * Subclass of ShortcutCreationException whose own cause and message fields are always null and
 * hide the parent's, so both getters return null.
 */
package dralalio.launcher.shortcut;

public final class UserCanceledShortcutCreationException extends ShortcutCreationException {
   public final Throwable cause = null;
   public final String message = null;

   public UserCanceledShortcutCreationException() {
      this(0);
   }

   /**
    * mask is ignored; the parent always gets mask 3, which clears its message and cause as well.
    */
   public UserCanceledShortcutCreationException(int mask) {
      super(3, null, null);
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
