/*
 * Lets a thread wait on latch until the first of success, error or completion arrives; the result
 * and exception are ignored, and later signals change nothing.
 */
package app.di;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback<T> implements SuccessCallback, ErrorCallback, CompletionCallback {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onComplete() {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }

    @Override
    public final void onError(Exception exception) {
        this.latch.countDown();
    }
}
