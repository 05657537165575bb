/*
 * Runs each submitted task on the main thread by posting it to a handler bound to the main looper.
 * execute itself returns without waiting for the task.
 */
package app.di;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor3 implements Executor {
    public final LooperHandler2 mainHandler = new LooperHandler2(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}
