/*
 * Hands a result event to the callback on the handler's thread, posting a success runnable with
 * the result or a failure runnable with the status.
 */
package app.di;

import android.os.Handler;

public final class ResultDispatcher {
    public final ResultCallback callback;
    public final Handler handler;

    public ResultDispatcher(ResultCallbacks.HandlerCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public final void dispatch(ResultEvents.ResultEvent event) {
        int status = event.status;
        // Only status 0 counts as success; for example, status 3 posts a FailureRunnable carrying
        // 3.
        boolean success = (status == 0);
        if (success) {
            handler.post(new SuccessRunnable(callback, event.result));
        } else {
            handler.post(new FailureRunnable(callback, status));
        }
    }
}
