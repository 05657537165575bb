/*
 * Offers two ways to run work: runTask goes through a SerialExecutor wrapping the given
 * ExecutorService, and mainExecutor posts to a Handler on the main looper.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements Marker {
    public final SerialExecutor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HandlerExecutor mainExecutor = new HandlerExecutor(this);
    public MainThreadExecutor(ExecutorService executor) {
        this.executor = new SerialExecutor(executor);
    }

    public void runTask(Runnable water) {
        executor.execute(water);
    }
}
