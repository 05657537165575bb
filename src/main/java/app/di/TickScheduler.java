/*
 * Clock contract for tick updates: implementations give the current time, an interactive or
 * non-interactive mode, a tick source, and a suspending lookup for the next value within a range.
 * Listeners receive the mode and an epoch time in milliseconds for each tick.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.ranges.LongRange;

public interface TickScheduler {
    DefaultScheduler Companion = DefaultScheduler.INSTANCE;

    enum TickMode {
        INTERACTIVE, NON_INTERACTIVE
    }

    interface TickListener {
        void onTick(TickMode mode, long epochMs);
    }
    SuspendList getTickSource();
    TickMode getMode();
    long getNow();

    Comparable getNext(LongRange after, Continuation<? super Comparable> continuation);

    final class DefaultScheduler {
        public static final DefaultScheduler INSTANCE = new DefaultScheduler();
    }
}
