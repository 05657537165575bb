/*
 * Collects items from repeated offer calls into one insertion-ordered set and hands the whole set
 * to the action when flush runs. Each offer that adds something new makes sure a
 * DebouncedEmitBlock coroutine is running in the given scope, and flush delivers the set, clears
 * it and cancels that job. A RateLimiter built from the clock's time source and the first two
 * numeric arguments can cut a running job short.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DebouncedSetEmitter<T> {
    public final RateLimiter limiter;
    public final long windowMillis;
    public final long maxDelayMillis;
    public final Function1<Set<? extends T>, Unit> action;
    public final CoroutineScope scheduler;
    public Job job;
    public LinkedHashSet<T> pending;
    public boolean ready;

    public DebouncedSetEmitter(int n, long j, long j2, long j3, Function1<? super Set<? extends T>, Unit> action, CoroutineScope scheduler, ClockSource clock) {
        this.windowMillis = j2;
        this.maxDelayMillis = j3;
        this.action = (Function1<Set<? extends T>, Unit>) (Function1) action;
        this.scheduler = scheduler;
        this.limiter = new RateLimiter(clock.timeSource, n, j);
        this.ready = true;
    }

    public final void offer(Collection<? extends T> set) {
        if (pending == null) {
            pending = new LinkedHashSet<>();
        }
        Set<T> pending = this.pending;
        // An empty collection, or one whose items are all pending already, adds nothing, so no job
        // is started or cancelled.
        if (!pending.addAll(set)) {
            return;
        }
        int hash = set.hashCode();
        // The first time the limiter refuses, ready is cleared and the running job is cancelled so
        // that a fresh one is launched below; later refusals leave the job alone until flush sets
        // ready again.
        if (limiter.tryAcquire(hash) == false && ready) {
            ready = false;
            Job coroutine = this.job;
            if (coroutine != null) {
                coroutine.cancel(null);
            }
        }
        // Launch a new emit job unless one is still running
        Job coroutine2 = this.job;
        if (coroutine2 != null && coroutine2.isActive()) {
            return;
        }
        DebouncedEmitBlock block = new DebouncedEmitBlock((DebouncedSetEmitter<Object>) this);
        job = BuildersKt.launch(scheduler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public final void flush() {
        Set<T> pending = this.pending;
        if (pending == null) {
            return;
        }
        Function1 function1 = this.action;
        function1.invoke(pending);
        this.pending = null;
        ready = true;
        Job coroutine = this.job;
        if (coroutine != null) {
            coroutine.cancel(null);
        }
        job = null;
    }
}
