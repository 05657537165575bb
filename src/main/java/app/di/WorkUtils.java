/*
 * Groups static helpers: range checks that throw with readable messages, a hint lookup for input
 * connections, and an in-place update of a stored unit of work. updateUniqueWork reads the stored
 * spec, rejects changes of worker type, writes the new spec and tags in one transaction, and only
 * afterwards reschedules if the work was not running. The two shared instances also serve as an
 * identity mapper and as a supplier of the current decision value.
 */
package app.di;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;

public final class WorkUtils implements IdentityMapper, ValueSupplier {
    public static final Token NO_DECISION = new Token("NO_DECISION");
    public static final Token RETRY_ATOMIC = new Token("RETRY_ATOMIC");

    public static final WorkUtils INSTANCE_ONE = new WorkUtils();
    public static final WorkUtils INSTANCE_TWO = new WorkUtils();

    public static void checkStartEndIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            // The message names the first bad bound: start 2, end 1, size 5 passes both bound
            // tests and reports that end is less than start.
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? badIndexMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badIndexMessage(i2, i3, "end index") : StringUtil.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    public static void applyHintFromParent(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        // Leaves an existing hint alone and does nothing when no connection was created.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        // Climbs ancestors only while they are Views, so the walk stops at the view root; the
        // nearest Labeled parent wins.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof Labeled) {
                editorInfo.hintText = ((Labeled) parent).getHint();
                return;
            }
        }
    }

    public static void checkIndex(int i, int i2) {
        // Index equal to size is allowed, as for insert positions: index 5, size 5 passes.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badIndexMessage(i, i2, "index"));
        }
    }

    public static void checkElementIndex(int i, int i2) {
        String format;
        // Unlike checkIndex, index equal to size fails here: index 5, size 5 throws.
        if (i < 0 || i >= i2) {
            if (i < 0) {
                format = StringUtil.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                throw new IllegalArgumentException(MessageFormatter.concat("negative size: ", i2));
            } else {
                format = StringUtil.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    public static String badIndexMessage(int i, int i2, String str) {
        if (i < 0) {
            return StringUtil.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return StringUtil.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        // A negative size is a caller error rather than a bad index, so it surfaces as
        // IllegalArgumentException.
        throw new IllegalArgumentException(MessageFormatter.concat("negative size: ", i2));
    }

    public static final void updateUniqueWork(WorkStoreHolder workStoreHolder, WorkDatabase workDatabase, Configuration configuration, List list, WorkInfoCheck workInfoCheck, Set set) {
        WorkInfoCheck workSpec = workDatabase.workSpecDao().getWorkSpec(workInfoCheck.id);
        if (workSpec == null) {
            throw new IllegalArgumentException(PreferenceUtils.concat3("Worker with ", workInfoCheck.id, " doesn't exist"));
        }
        // Finished work is left untouched and the call returns quietly.
        if (workSpec.state.isFinished()) {
            return;
        }
        // The exclusive-or is true only when exactly one side is periodic, so switching between
        // one-time and periodic throws.
        if (workSpec.isPeriodic() ^ workInfoCheck.isPeriodic()) {
            StringBuilder append = new StringBuilder("Can't update ").append(workSpec.isPeriodic() ? "Periodic" : "OneTime").append(" Worker to ");
            throw new UnsupportedOperationException(MessageBuilder.concat(append, workInfoCheck.isPeriodic() ? "Periodic" : "OneTime", " Worker. Update operation must preserve worker's type."));
        }
        boolean isRunning = workStoreHolder.isRunning(workInfoCheck.id);
        // Schedulers drop pending work before rows change; running work keeps its scheduling.
        if (!isRunning) {
            for (SchedulerListener schedulerListener : (List<SchedulerListener>) list) {
                schedulerListener.notifyCancel(workInfoCheck.id);
            }
        }
        workDatabase.beginTransaction();
        try {
            WorkInfoDao workInfoDao = workDatabase.workSpecDao();
            WorkSpecDao workSpecDao = workDatabase.workTagDao();
            // The new spec keeps the stored state, input merger and output, and counts one more
            // run attempt, so stored progress survives the update.
            workInfoDao.insertWorkSpec(ActivityLauncher.buildSpecs(list, WorkInfoCheck.copy$default(workInfoCheck, null, workSpec.state, null, null, workSpec.inputMerger, workSpec.output, workSpec.runAttemptCount + 1, 515069)));
            // Old tags are deleted before the new set is inserted, so tags are replaced, not
            // merged.
            workSpecDao.deleteById(workInfoCheck.id);
            workSpecDao.insertTags(workInfoCheck.id, set);
            if (!isRunning) {
                // Clearing the period start and the related row lets the rescheduler treat idle
                // work as not yet started.
                workInfoDao.setPeriodStartTime(workInfoCheck.id, -1L);
                workDatabase.Q2i5bfpql26UTjWLtxISE4mWI3d().deleteById(workInfoCheck.id);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        if (!isRunning) {
            // Rescheduling runs after the transaction ends so schedulers read the committed rows.
            WorkReschedule.reschedule(configuration, workDatabase, list);
        }
    }

    @Override // app.di.IdentityMapper
    public int identity(int i) {
        return i;
    }

    @Override // app.di.ValueSupplier
    public Object getDecisionValue() {
        List<Sku> list = SkuHolder.skus;
        // Narrows the decision to int and boxes it.
        return (int) ProviderSingleton.INSTANCE.get().getDecision();
    }
}
