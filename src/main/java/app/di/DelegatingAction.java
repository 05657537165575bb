/*
 * An Action whose perform() completes the task held by the given CompletableTaskSource.
 */
package app.di;

public final class DelegatingAction implements Action {
    public final CompletableTaskSource outer;

    public DelegatingAction(CompletableTaskSource source) {
        this.outer = source;
    }

    @Override
    public final void perform() {
        this.outer.task.complete();
    }
}
