/*
 * Runs later to hand a callback to the service's task queue. The queue is prepared and flushed
 * before an entry is taken, and that entry is posted wrapped in a QueueTaskRunner together with
 * the callback.
 */
package app.di;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeferredEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;

    public DeferredEventTask(AppMeasurementDynamiteService service, EventCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TaskQueue taskQueue = this.service.gUNO9DS7SDgtntNwpt47uaEK.getTaskQueue();
        taskQueue.prepare();
        taskQueue.flush();
        // Takes an entry with a false flag, after the flush above.
        QueueTask queueTask = taskQueue.getEntry(false);
        taskQueue.post(new QueueTaskRunner(taskQueue, queueTask, this.callback));
    }
}
