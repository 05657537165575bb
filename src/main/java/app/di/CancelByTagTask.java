/*
 * Cancels every work id that the database returns for a tag, using CancelWork.cancelWorkById,
 * inside one try block. After that block it can reschedule through WorkerUtils.reschedule with the
 * manager's configuration, database and schedulers. The order is fixed: one database call before
 * the lookup, another after all cancellations, and a third in finally.
 */
package app.di;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public final class CancelByTagTask extends CancelWork {
    public final WorkManagerCore workManagerImpl;
    public final String tag;
    public final boolean shouldReschedule;

    public CancelByTagTask(WorkManagerCore workManager, String tag, boolean shouldReschedule) {
        this.workManagerImpl = workManager;
        this.tag = tag;
        this.shouldReschedule = shouldReschedule;
    }

    @Override
    public final void run() {
        WorkManagerCore manager = this.workManagerImpl;
        WorkDatabase database = manager.workDatabase;
        database.Ic9SKftOEYf0WTmJSNbv();

        try {
            Iterator iterator = database.DV0tzQrJP0b56kR().Hey35KaKfy28ATUHT5XI2pHPikWZ(this.tag).iterator();

            while (iterator.hasNext()) {
                String workId = (String) iterator.next();
                // If one cancellation throws, the remaining ids are skipped and the success-path
                // database call is not reached.
                CancelWork.cancelWorkById(manager, workId);
            }

            database.LN9o22BZIoRtQpOmj1Kd6w5();
        } finally {
            // This runs whether the loop finishes or throws, so it always follows the call made
            // before the try.
            database.GPFcC2hMc0();
        }

        // Rescheduling runs only after the finally step, and only when cancellation completed
        // without throwing.
        if (this.shouldReschedule) {
            WorkerUtils.reschedule(manager.configuration, manager.workDatabase, manager.schedulers);
        }

    }


}
