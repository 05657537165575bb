/*
 * A thread factory that gives every thread it makes the same fixed name and the maximum priority,
 * and returns each thread unstarted.
 */
package app.di;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, threadName);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
