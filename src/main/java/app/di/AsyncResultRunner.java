package app.di;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * Calls a {@link Callable} and posts its result to a {@link ValueConsumer}
 * through a {@link Handler}. If the call throws, null is delivered.
 *
 * @param <T> the type of the result
 */
public final class AsyncResultRunner<T> implements Runnable {

    public final Callable<T>      task;
    public final ValueConsumer<T> callback;
    public final Handler          handler;

    public AsyncResultRunner(Handler handler,
                     ResultLoadTask task,
                     ResultConsumer callback) {
        this.task = (Callable<T>) task;
        this.callback = (ValueConsumer<T>) callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        T result = null;
        try {
            // Any exception from the task is swallowed, so the consumer receives null for both a
            // failure and a null result.
            result = task.call();
        } catch (Exception e) {
            // result stays null
        }
        ResultPoster poster = new ResultPoster(callback, result);
        // Only the delivery runs on the handler's thread; the task itself runs on whatever thread
        // calls run.
        handler.post(poster);
    }
}
