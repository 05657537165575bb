/*
 * Runs a constraint-tracking worker's real job by building the delegate worker named in its input
 * data, loading the matching WorkSpec and checking it with a ConstraintsTracker before starting
 * the delegate. Each early exit settles the worker's future with Failure or Retry. The delegate's
 * result is passed on through a DelegateStarter listener.
 */
package app.di;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.Collections;
import dralalio.launcher.dialog.SurveyDialogs;

public final class ConstraintWorkerRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;

    public ConstraintWorkerRunnable(ConstraintTrackingWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        // Already-cancelled work stops here, before any delegate is created.
        if (worker.future.state instanceof SurveyDialogs.CancelledState) return;

        Object rawClassName = worker.mWorkerParams.inputData.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // A value under the key that is not a String counts as a missing name.
        String workerClassName = rawClassName instanceof String ? (String) rawClassName : null;

        LogHelper.logInit();

        if (workerClassName == null || workerClassName.length() == 0) {
            int msg = ResultCodes.VALUE;
            worker.future.set(new ListenableWorker.Result.Failure());
            return;
        }

        ListenableWorker delegate = worker.mWorkerParams.workerFactory.createWorker(
                worker.mAppContext,
                workerClassName,
                worker.workerParameters
        );
        // Set before the null check, so a failed creation leaves the worker's delegate null.
        worker.delegate = delegate;

        if (delegate == null) {
            int msg = ResultCodes.VALUE;
            worker.future.set(new ListenableWorker.Result.Failure());
            return;
        }

        WorkDatabase db = WorkDatabase.getInstance(worker.mAppContext);
        WorkSpec workSpec = db.dao.workSpecDao().getWorkSpec(worker.mWorkerParams.id.toString());

        if (workSpec == null) {
            int msg = ResultCodes.VALUE;
            worker.future.set(new ListenableWorker.Result.Failure());
            return;
        }

        ConstraintsTracker tracker = new ConstraintsTracker(db.taskExecutor, worker);
        tracker.replace(Collections.singletonList(workSpec));

        // When this returns false for the work id, the work is retried instead of started.
        if (!tracker.areConstraintsUnmet(worker.mWorkerParams.id.toString())) {
            int msg = ResultCodes.VALUE;
            worker.future.set(new ListenableWorker.Result.Retry());
            return;
        }

        int msg = ResultCodes.VALUE;
        try {
            SurveyDialogs dialogs = worker.delegate.startWork();
            dialogs.startWork(new DelegateStarter(worker, dialogs), worker.mWorkerParams.taskExecutor);
        } catch (Throwable th) {
            int msg2 = ResultCodes.VALUE;
            // Under the lock, a set areConstraintsUnmet flag turns a throwing startWork into
            // Retry, otherwise Failure.
            synchronized (worker.lock) {
                if (worker.areConstraintsUnmet) {
                    worker.future.set(new ListenableWorker.Result.Retry());
                } else {
                    worker.future.set(new ListenableWorker.Result.Failure());
                }
            }
        }
    }
}
