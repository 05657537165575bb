/*
 * Runs each submitted task by posting it to the outer MainThreadExecutor's main-looper handler, so
 * it runs on the main thread.
 */
package app.di;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final MainThreadExecutor outer;
    public HandlerExecutor(MainThreadExecutor water) {
        outer = water;
    }

    @Override
    public void execute(Runnable water) {
        outer .mainHandler.post(water);
    }
}
