/*
 * A Task whose isCancellable always returns false; all other behaviour comes from Task.
 */
package app.di;

public final class NonCancellableTask extends Task {
    public NonCancellableTask(AppComponent appComponent) {
        super(appComponent);
    }

    @Override // app.di.Task
    public final boolean isCancellable() {
        return false;
    }
}
