/*
 * Runnable that, when run, hands an async result's error to the dispatcher's current error
 * callback if one is set.
 */
package app.di;

public final class ResultDispatchTask implements Runnable {
    public final ErrorCallbackDispatcher dispatcher;
    public final AsyncResult result;

    public ResultDispatchTask(ErrorCallbackDispatcher errorCallbackDispatcher, AsyncResult asyncResult) {
        this.dispatcher = errorCallbackDispatcher;
        this.result = asyncResult;
    }

    @Override
    public final void run() {
        ErrorCallbackDispatcher errorCallbackDispatcher = this.dispatcher;
        AsyncResult asyncResult = this.result;
        // The callback is read and called under the dispatcher's lock, so onError runs while that
        // lock is held, and any code taking the same lock waits for it.
        synchronized (errorCallbackDispatcher.lock) {
            ErrorCallback errorCallback = errorCallbackDispatcher.callback;
            if (errorCallback != null) {
                errorCallback.onError(asyncResult.getError());
            }
        }
    }
}
