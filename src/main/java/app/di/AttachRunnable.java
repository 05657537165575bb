/*
 * Posted by a widget holder when its view is made: once it runs the view is laid out, so from then
 * on the holder sizes its widgets, and the widget bound before is sized now.
 */
package app.di;

public final class AttachRunnable implements Runnable {
    public final RecyclerItemHolder holder;

    public AttachRunnable(RecyclerItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        RecyclerItemHolder holder = this.holder;
        holder.attached = true;
        LauncherWidgetView item = holder.item;
        AdvanceableAppWidgetView view = holder.currentView;
        if (item != null && view != null) {
            item.updateWidgetSize(holder.container, view, true);
        }
    }
}
