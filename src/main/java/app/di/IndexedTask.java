/*
 * A task posted by the widget host view, chosen by its type: type 1 shows the widget's error view
 * (after the provider's layout threw).
 */
package app.di;

public final class IndexedTask implements Runnable {
    public final int type;
    public final Object payload;

    public IndexedTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (this.type == 1) {
            ((AdvanceableAppWidgetView) this.payload).showErrorView();
        } else {
            throw new IllegalArgumentException("Unknown task type " + this.type);
        }
    }
}
