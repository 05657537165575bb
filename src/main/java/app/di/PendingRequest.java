/*
 * A request waiting for its results (OnResultCallback's entry): its error handler's target is the
 * StateListener told when a result arrives. Declared nowhere in the first commit (ShortcutStore's
 * nested PendingRequest is another class).
 */
package app.di;

public final class PendingRequest {
    public final Handler errorHandler;

    public PendingRequest(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** What handles the request's outcome: the listener it is aimed at. */
    public static final class Handler {
        public final Object target;

        public Handler(Object target) {
            this.target = target;
        }
    }
}
