/*
 * Bridges an HTTP call's callbacks into a result sink. A response completes it directly, and an
 * IOException completes it with a failure result. apply serves as a cancellation handler that
 * cancels the call.
 */
package app.di;

import java.io.IOException;

public final class CancelableCallback implements ResponseCallback, UnaryFunction {
    public final CallHandle call;
    public final ResultSink<ResponseWrapper> resultSink;

    public CancelableCallback(CallHandle callHandle, ResultSinkImpl resultSinkImpl) {
        this.call = callHandle;
        this.resultSink = resultSinkImpl;
    }

    @Override
    public final void onResponse(ResponseWrapper responseWrapper) {
        this.resultSink.complete(responseWrapper);
    }

    @Override
    public final void onFailure(HttpCall httpCall, IOException iOException) {
        // Failures of a canceled call are dropped, so cancellation does not complete the sink with
        // a failure.
        if (httpCall.canceled) {
            return;
        }
        Results.Failure failure = new Results.Failure(iOException);
        this.resultSink.complete(failure);
    }

    @Override
    public final Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        try {
            // Any exception from cancel is swallowed, so the handler always returns the void
            // value.
            this.call.cancel();
        } catch (Throwable ignored) {
        }
        return VoidValue.INSTANCE;
    }
}
