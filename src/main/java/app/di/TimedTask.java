package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TimedTask extends QueuedTask {
    public final Function0<Unit> action;

    public TimedTask(String name, TaskActions.Action action) {
        super(name, true);
        this.action = action;
    }

    // Runs the action once; -1 means the task is not rescheduled.
    @Override // app.di.QueuedTask
    public final long getDelay() {
        this.action.invoke();
        return -1L;
    }
}
