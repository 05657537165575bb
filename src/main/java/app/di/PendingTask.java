/*
 * Abstract task that its owner lists in pendingTasks, along with a state object. dispose clears
 * the state under the task's own lock, then removes the task while holding that collection's lock.
 */
package app.di;

public abstract class PendingTask {
    public final ActionHost owner;
    public boolean cancelled;
    public Object state;

    public PendingTask(ActionHost actionHost, Boolean bl) {
        this.owner = actionHost;
        this.state = bl;
    }

    public abstract void complete();

    public abstract void execute();

    public final void dispose() {
        this.clearState();
        synchronized (this.owner.pendingTasks) {
            this.owner.pendingTasks.remove(this);
            return;
        }
    }

    public final void clearState() {
        synchronized (this) {
            this.state = null;
            return;
        }
    }
}
