/*
 * Releases the component's cancellable task, first passing it to AppComponent.prepare and then
 * calling the task's own release.
 */
package app.di;

public class CancellableTaskAdapter extends BaseStore {
    public CancellableTaskAdapter(AppComponent component) {
        super(component);
    }

    @Override
    public final void release() {
        CancellableTask task = ((AppComponent) component).task;

        AppComponent.prepare(task);
        task.release();
    }
}
