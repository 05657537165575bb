/*
 * On an activity pause, locks and flushes the owner, logs the pause time through the component's
 * tracker, posts a PauseTask to the activity's handler after 2000 ms, and starts the pending
 * dialog work only when the settings report enabled.
 */
package app.di;

public final class ActivityPauseRunnable implements Runnable {
    public final ActivityHost owner;
    public final long pausedAt;

    public ActivityPauseRunnable(ActivityHost owner, long pausedAt) {
        this.owner = owner;
        this.pausedAt = pausedAt;
    }

    @Override
    public final void run() {
        long pausedAt = this.pausedAt;
        ActivityHost owner = this.owner;
        owner.lockState();
        owner.flushLog();
        AppComponent component = (AppComponent) owner.component;
        Tracker tracker = component.tracker;
        AppComponent.logPause(tracker);
        Long time = pausedAt;
        AppLogger logger = tracker.logger;
        logger.log("Activity paused, time", time);
        Scheduler scheduler = owner.scheduler;
        ActivityHost activity = (ActivityHost) scheduler.host;
        long now = System.currentTimeMillis();
        // The task carries both the current time and the pause time, and it is stored as the
        // scheduler's pending task before it is posted.
        PauseTask task = new PauseTask(scheduler, now, pausedAt);
        scheduler.pendingTask = task;
        ActivityHandler handler = activity.handler;
        long delay = 2000L;
        handler.postDelayed(task, delay);
        SettingsStore settings = component.settings;
        if (settings.isEnabled()) {
            owner.dialogManager.pending.start();
        }
    }
}
