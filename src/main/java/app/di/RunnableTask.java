/*
 * Scheduled task that runs a wrapped Runnable with its delay and counter, then resets the counter.
 */
package app.di;

public final class RunnableTask extends ScheduledTask {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long delay, TutorialCounter counter) {
        super(delay, counter);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // The finally block resets the counter even when the runnable throws, and the exception
        // still propagates.
        try {
            this.runnable.run();
        } finally {
            this.counter.reset();
        }

    }

    @Override
    public final String toString() {
        Runnable runnable = this.runnable;
        return "Task[" + runnable.getClass().getSimpleName() + "@" + Identity.hashOf(runnable) + ", " + this.delay
                + ", " + this.counter + "]";
    }
}
