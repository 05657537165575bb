/*
 * Exception whose message is always null. Its cause is the given exception unless bit 2 of the
 * flag is set.
 */
package dralalio.launcher.util;

public final class ActivityLaunchFailedException extends Exception {
    public final Throwable cause;
    public final String message;

    public ActivityLaunchFailedException() {
        this(3, null);
    }

    public ActivityLaunchFailedException(int i, Exception exc) {
        // Flag 3, as the no-arg form passes, drops the cause; flag 0 keeps exc.
        Exception cause = (i & 2) != 0 ? null : exc;
        this.message = null;
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
