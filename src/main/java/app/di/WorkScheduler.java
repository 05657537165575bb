/*
 * Schedules two unique periodic WorkManager jobs: a daily usage report upload with a random flex
 * window, and a user data refresh whose period comes from remote config. The refresh method
 * follows a coroutine suspend convention, returning either the suspended marker or
 * UnitValue.INSTANCE, and rethrows any failure unchanged.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.DirectExecutor;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.NetworkType;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker;
import dralalio.launcher.usage.UsageReportUploadWorker;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class WorkScheduler {
    /**
     * WorkManager as the secret commands (J36: uploadusagereport, uploadicons) reach it: the
     * scheduler of a context, which runs a one-time work now under its unique name (a run asked
     * again replaces the one still waiting).
     */
    private final WorkManager workManager;

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    public final Operation enqueue(String uniqueWorkName, List<OneTimeWorkRequest> work) {
        return workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, work);
    }

    public static void scheduleUsageReportUpload(UsageAnalyticsController settings, Context context, boolean onKick) {
        long now = System.currentTimeMillis();
        // The flex is drawn between 43200000 and 129600000 and used in milliseconds below, so 12
        // to 36 hours; the negative check runs before anything is written or enqueued.
        long delta = Random.Default.nextLong(43200000L, 129600000L);
        if (delta < 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Only a non-kick call stores the current time under NEXT_USAGE_REPORT_TIME; kick calls
        // leave it alone and differ only in the enqueue policy, 3 instead of 2.
        if (!onKick) {
            SharedPreferences.Editor editor = settings.preferences.edit();
            editor.putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", now);
            editor.apply();
        }
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(UsageReportUploadWorker.class, 1L, TimeUnit.DAYS,
                delta, TimeUnit.MILLISECONDS);
        builder.setConstraints(createConnectedConstraints());
        builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.HOURS);
        PeriodicWorkRequest periodicWork = builder.build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("UsageReportUploadWork.Weekly", onKick ? ExistingPeriodicWorkPolicy.UPDATE : ExistingPeriodicWorkPolicy.KEEP, periodicWork);
    }

    public static Object refreshNiagaraldUserData(Context context, RemoteConfig config, Continuation<? super Unit> continuation) {
        try {
            // A missing config value falls back to 86400000 milliseconds, or 24 hours, which is
            // used as both the period and the flex interval.
            Long interval = config.getLong("niagarald_jwt_refresh_interval");
            long refreshInterval;
            if (interval != null) {
                refreshInterval = interval;
            } else {
                refreshInterval = 86400000L;
            }
            Constraints networkConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build();
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(RefreshNiagaraldUserDataWorker.class,
                    refreshInterval, TimeUnit.MILLISECONDS,
                    refreshInterval, TimeUnit.MILLISECONDS);
            builder.setConstraints(networkConstraints);
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.HOURS);
            PeriodicWorkRequest periodicWork = builder.build();
            ListenableFuture<Operation.State.SUCCESS> future = WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork("NiagaraldUserDataRefreshWork.Periodically", ExistingPeriodicWorkPolicy.UPDATE, periodicWork).getResult();
            Object outcome;
            // A finished future is read at once; otherwise the coroutine suspends until a listener
            // on the future resumes it.
            if (future.isDone()) {
                // Read the finished result without giving up on interrupts
                try {
                    boolean interrupted = false;
                    while (true) {
                        try {
                            outcome = future.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                } catch (ExecutionException e) {
                    // The work's own failure is rethrown in place of its ExecutionException
                    // wrapper.
                    throw e.getCause();
                }
            } else {
                CancellableContinuationImpl resume = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                resume.initCancellability();
                future.addListener(new FutureListener(future, resume), DirectExecutor.INSTANCE);
                // Cancelling the coroutine runs a CancelHandler built on the same future.
                resume.invokeOnCancellation(new CancelHandler(future));
                outcome = resume.getResult();
            }
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions, such as the ExecutionException cause, leave a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static Constraints createConnectedConstraints() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).setRequiresCharging(true).setRequiresBatteryNotLow(true).build();
    }

    // Resumes the suspended refresh with the finished future's value, or with its failure; a cancelled
    // future cancels the coroutine
    private static final class FutureListener implements Runnable {
        private final ListenableFuture<?> future;
        private final CancellableContinuation<Object> resume;

        FutureListener(ListenableFuture<?> future, CancellableContinuation<Object> resume) {
            this.future = future;
            this.resume = resume;
        }

        @Override
        public void run() {
            try {
                resume.resumeWith(future.get());
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause == null) {
                    cause = thrown;
                }
                if (thrown instanceof java.util.concurrent.CancellationException) {
                    resume.cancel(cause);
                } else {
                    resume.resumeWith(kotlin.ResultKt.createFailure(cause));
                }
            }
        }
    }

    // Cancelling the suspended refresh cancels the enqueue's future
    private static final class CancelHandler implements Function1<Throwable, Unit> {
        private final ListenableFuture<?> future;

        CancelHandler(ListenableFuture<?> future) {
            this.future = future;
        }

        @Override
        public Unit invoke(Throwable cause) {
            future.cancel(false);
            return Unit.INSTANCE;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
