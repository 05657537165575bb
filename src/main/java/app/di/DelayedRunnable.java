/*
 * When called, schedules its callback on the owner's scheduler at the owner's current clock time
 * plus delayMillis, and returns null.
 */
package app.di;

public final class DelayedRunnable implements BlockRunner.Companion {
    public final TaskOwner owner;
    public final TaskCallback callback;
    public final long delayMillis;

    public DelayedRunnable(TaskOwner taskOwner, TaskCallback taskCallback, long j) {
        this.owner = taskOwner;
        this.callback = taskCallback;
        this.delayMillis = j;
    }

    @Override // app.di.BlockRunner.Companion
    public final Object call() {
        long now = this.owner.clock.now();
        long j = this.delayMillis;
        TaskOwner taskOwner = this.owner;
        // The scheduler gets an absolute time, so a clock reading of 1000 with a delay of 250
        // schedules at 1250.
        taskOwner.scheduler.schedule(now + j, this.callback);
        return null;
    }
}
