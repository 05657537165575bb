/*
 * Creates named threads by wrapping each task and taking a thread from the default factory. Each
 * thread is then renamed with a numbered prefix.
 */
package app.di;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicLong counter;

    public NamedThreadFactory(String prefix, AtomicLong counter) {
        this.prefix = prefix;
        // The counter is passed in, so factories given the same AtomicLong number their threads
        // from one sequence.
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory()
                .newThread(new RunnableWrapper(runnable));
        // For example, prefix "io-" with the counter at 3 names the thread "io-3" and moves the
        // counter to 4.
        thread.setName(prefix + counter.getAndIncrement());
        return thread;
    }
}
