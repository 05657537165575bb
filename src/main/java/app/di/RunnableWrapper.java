/*
 * Adapts a plain Runnable to the BaseRunnable type by running it from onRun.
 */
package app.di;

public final class RunnableWrapper extends BaseRunnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onRun() {
        runnable.run();
    }
}
