/*
 * Periodic work request and its builder. The builder raises the repeat interval to at least 900000
 * ms and derives the flex from it. build then rejects idle-mode backoff and expedited requests
 * before creating the request from the builder's id, spec and tags.
 */
package app.di;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
            WorkInfoCheck parameters = this.workSpec;
            // Any unit is converted first; for example, 20 TimeUnit.MINUTES becomes 1200000 ms.
            long intervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval);
            // The period is at least 15 minutes and the flex at least 5 minutes
            long j = 900000L;
            if (intervalMillis < 900000L) {
                LogHelper.get().getClass();
            }
            long coerced;
            // After this step and the next one, both coerced and intervalMillis hold max(input,
            // 900000). The stored interval takes coerced, and the flex computation takes
            // intervalMillis.
            if (intervalMillis < 900000L) {
                coerced = 900000L;
            } else {
                coerced = intervalMillis;
            }
            if (intervalMillis < 900000L) {
                intervalMillis = 900000L;
            }
            if (coerced < 900000L) {
                LogHelper.get().getClass();
            }
            parameters.intervalMillis = coerced >= 900000L ? coerced : j;
            if (intervalMillis < 300000L) {
                LogHelper.get().getClass();
            }
            if (intervalMillis > this.workSpec.intervalMillis) {
                LogHelper.get().getClass();
            }
            // Because intervalMillis already equals the stored interval, the value passed with
            // bounds 300000 and that interval is the interval itself. For example, 10 minutes
            // gives 600000 ms, which is raised to 900000 for both the interval and the flex
            // argument.
            this.workSpec.flexIntervalMillis = CursorUtil.clamp(intervalMillis, 300000L, this.workSpec.intervalMillis);
        }

        @Override
        public final WorkRequest.Builder getThis() {
            return this;
        }

        @Override
        public final WorkRequest build() {
            boolean idleModeBackoff = false;
            // Backoff is rejected only when it was set explicitly, on API 23 or newer, and the
            // constraints require device idle.
            if (this.backoffCriteriaSet && Build.VERSION.SDK_INT >= 23 && this.workSpec.constraints.requiresDeviceIdle) {
                idleModeBackoff = true;
            }
            if (idleModeBackoff) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job".toString());
            } else if (this.workSpec.expedited) {
                throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited".toString());
            } else {
                return new PeriodicWorkRequest(this);
            }
        }
    }
}
