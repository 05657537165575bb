/*
 * Runnable that stores its arguments at construction, so one later call to
 * ScreenTracker.reportTransition can be posted and run afterwards with null as the last argument.
 */
package app.di;

public final class ReloadTask implements Runnable {
    public final ScreenTracker loader;
    public final ScreenEntry start;
    public final ScreenEntry end;
    public final long timeMillis;
    public final boolean force;

    public ReloadTask(ScreenTracker loader, ScreenEntry start, ScreenEntry end, long timeMillis, boolean force) {
        this.loader = loader;
        this.start = start;
        this.end = end;
        this.timeMillis = timeMillis;
        this.force = force;
    }

    @Override
    public final void run() {
        loader.reportTransition(start, end, timeMillis, force, null);
    }
}
