/*
 * When run, it hands a stored error code to the failure listener of a ResultSource.ResultEvent.
 * The callback must be such an event or the cast throws ClassCastException, and a null listener
 * makes the run do nothing.
 */
package app.di;

public final class FailureRunnable implements Runnable {
    public final ResultCallback callback;
    public final int errorCode;

    public FailureRunnable(ResultCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        ResultDispatcher.Listener listener = ((ResultSource.ResultEvent) callback).listener;
        if (listener != null) {
            listener.onFailure(errorCode);
        }
    }
}
