package app.di;

import java.util.ArrayDeque;

/**
 * Runs [Runnable] jobs in a strict FIFO order.
 * Jobs only run while the queue is finished or not paused; the queue starts paused.
 */
public final class SerialExecutionQueue {

    public boolean paused;

    /* ArrayDeque<Runnable> */
    public final ArrayDeque queue;
    public boolean finished;
    public boolean draining;

    public SerialExecutionQueue() {
        // Starting paused means jobs queued before unpausing wait until drain is called again.
        this.paused = true;
        this.queue = new ArrayDeque<Runnable>();
    }

    /**
     * Runs queued jobs until the queue is empty, or it is paused and not finished.
     */
    public final void drain() {
        // A job that calls drain while running would otherwise start a nested loop and break FIFO
        // order.
        if (draining) return; //guard against re-entrance

        this.draining = true;

        try {
            // Finished overrides paused, so a finished queue keeps running jobs even while paused.
            while (!this.queue.isEmpty() && (this.finished || !this.paused)) {
                Runnable job = (Runnable) this.queue.poll();
                if (job != null) {
                    job.run();
                }
            }
        }  finally {
            this.draining = false;
        }
    }
}
