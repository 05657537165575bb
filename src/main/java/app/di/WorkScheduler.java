/*
 * Schedules two unique periodic WorkManager jobs: a daily usage report upload with a random flex
 * window, and a user data refresh whose period comes from remote config. The refresh method
 * follows a coroutine suspend convention, returning either the suspended marker or
 * UnitValue.INSTANCE, and rethrows any failure unchanged.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker;
import dralalio.launcher.usage.UsageReportUploadWorker;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class WorkScheduler {
    public static void scheduleUsageReportUpload(UsageAnalyticsController settings, Context context, boolean onKick) {
        long now = System.currentTimeMillis();
        // The flex is drawn between 43200000 and 129600000 and used in milliseconds below, so 12
        // to 36 hours; the negative check runs before anything is written or enqueued.
        long delta = CoinFlipRandom.instance.nextLong(43200000L, 129600000L);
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
        WorkRequestBase.Builder builder = new PeriodicWork.Builder(UsageReportUploadWorker.class, 1L, TimeUnit.DAYS);
        builder.setFlexInterval(delta, TimeUnit.MILLISECONDS);
        builder.workSpec.constraints = createConnectedConstraints();
        builder.setBackoff(1L, TimeUnit.HOURS);
        PeriodicWork periodicWork = (PeriodicWork) builder.build();
        WorkManagerHolder.getInstance(context).enqueueUniquePeriodic("UsageReportUploadWork.Weekly", onKick ? 3 : 2, periodicWork);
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
            WorkConstraints networkConstraints = new WorkConstraints(2, false, true, 246);
            WorkRequestBase.Builder builder = new PeriodicWork.Builder(RefreshNiagaraldUserDataWorker.class,
                    refreshInterval, TimeUnit.MILLISECONDS);
            builder.setFlexInterval(refreshInterval, TimeUnit.MILLISECONDS);
            builder.workSpec.constraints = networkConstraints;
            builder.setBackoff(1L, TimeUnit.HOURS);
            PeriodicWork periodicWork = (PeriodicWork) builder.build();
            ResultFuture future = ((EnqueueOperation) WorkManagerHolder.getInstance(context)
                    .enqueueUniquePeriodic("NiagaraldUserDataRefreshWork.Periodically", 3, periodicWork)).future;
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
                CancellableResume resume = new CancellableResume<>(1, CoroutineIntrinsics.intercepted(continuation));
                resume.initCancellability();
                future.addListener(new FutureListener(future, 2, resume), InlineExecutor.INSTANCE);
                // Cancelling the coroutine runs a CancelHandler built on the same future.
                resume.invokeOnCancellation(new CancelHandler(future));
                outcome = resume.getResult();
            }
            if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions, such as the ExecutionException cause, leave a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static WorkConstraints createConnectedConstraints() {
        return new WorkConstraints(3, true, true, 244);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
