/*
 * Wraps the shared background executor as an Executor, looking it up through AppComponents on
 * every call.
 */
package app.di;

import java.util.concurrent.Executor;

public final class BackgroundExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        AppComponents.getInstance().executors.background.execute(command);
    }
}
