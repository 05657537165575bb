/*
 * Runnable that, when run, hands the stored LauncherWidgetView to the stored WidgetHostManager's
 * execute method.
 */
package app.di;

public final class DeferredRunnable implements Runnable {
    public final WidgetHostManager syncManager;
    public final LauncherWidgetView syncTask;

    public DeferredRunnable(WidgetHostManager syncTask, LauncherWidgetView syncManager) {
        this.syncManager = syncTask;
        this.syncTask = syncManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.syncManager.removeWidget(this.syncTask);
    }
}
