/*
 * Runs submitted tasks on a wrapped dispatcher while capping its own active worker loops at
 * parallelism. dispatch queues a task and, if a slot is free, claims it under lock and submits
 * this object as the Runnable. run then drains the shared queue. Delay calls go to the wrapped
 * dispatcher when it implements Delay, otherwise to DefaultDelay.
 */
package app.di;

public final class LimitedDispatcher extends CoroutineDispatcher implements Runnable, Delay {
    /**
     * Volatile so that dispatch can read it without the lock as a fast path; it is changed only
     * under lock.
     */
    private volatile int runningWorkers;
    public final CoroutineDispatcher dispatcher;
    public final Delay delay;
    public final int parallelism;
    public final TaskQueue<Runnable> queue;
    public final Object lock;

    public LimitedDispatcher(CoroutineDispatcher coroutineDispatcher, int n) {
        this.dispatcher = coroutineDispatcher;
        this.parallelism = n;
        this.delay = coroutineDispatcher instanceof Delay ? (Delay)coroutineDispatcher : DefaultDelay.INSTANCE;
        this.queue = new TaskQueue<>();
        this.lock = new Object();
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long n, Runnable runnable, CoroutineContext2 coroutineContext2) {
        return this.delay.invokeOnTimeout(n, runnable, coroutineContext2);
    }

    @Override
    public final void run() {
        while (true) {
            int n = 0;
            while (true) {
                Runnable runnable2 = this.queue.poll();
                if (runnable2 == null) {
                    break;
                }
                try {
                    runnable2.run();
                }
                catch (Throwable t) {
                    // A failing task is reported and the loop moves on to the next task.
                    RuntimeHelpers.handleCoroutineException(EmptyContext.INSTANCE, t);
                }
                // After 16 tasks in a row the worker may yield. It re-dispatches itself and
                // returns while keeping its slot claimed, so the count stays correct.
                if (++n < 16) {
                    continue;
                }
                if (!this.dispatcher.canYield(this)) {
                    continue;
                }
                this.dispatcher.dispatch(this, this);
                return;
            }
            // Releasing the slot and rechecking the queue under the lock closes a race: dispatch
            // may have added a task, seen every slot taken and returned. If tasks remain, the slot
            // is reclaimed and draining resumes.
            synchronized (this.lock) {
                --this.runningWorkers;
                if (this.queue.size() == 0) {
                    return;
                }
                ++this.runningWorkers;
            }
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long n, CancellableContinuation2 cancellableContinuation2) {
        this.delay.scheduleResumeAfterDelay(n, cancellableContinuation2);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int n) {
        ResourceUtils.checkParallelism(1);
        CoroutineDispatcher coroutineDispatcher = this;
        if (1 < this.parallelism) {
            coroutineDispatcher = super.limitedParallelism(1);
        }
        return coroutineDispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext2 coroutineContext2, Runnable runnable) {
        this.queue.add(runnable);
        if (this.runningWorkers >= this.parallelism) {
            return;
        }
        synchronized (this.lock) {
            // Rechecked under the lock, because another dispatch may have claimed the last slot
            // after the unlocked read.
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            ++this.runningWorkers;
        }
        this.dispatcher.dispatch(this, this);
    }
}
