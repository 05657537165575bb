/*
 * Decides, each time continueWith receives an Event, whether to skip, refuse or run a remote
 * config fetch through the r149WDriTxXvcP8XmmYPq handler. Forced events first compare the stored
 * last fetch time with throttleSeconds and may return an immediate result. Otherwise the backoff
 * end date in the handler's metadata decides the outcome: it either yields a failed task with
 * FirebaseRemoteConfigFetchThrottledException, or an installation id and token are requested and
 * handed to FetchCallback. Both of those outcomes are then chained to FetchCompletionListener on
 * the handler's executor, sharing one now timestamp.
 */
package app.di;

import android.text.format.DateUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.qSmlSEUs8TD3fN4ugtVLcvwgIb;
import com.google.firebase.remoteconfig.internal.r149WDriTxXvcP8XmmYPq;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Fetch continuation. It returns a result without fetching while the last fetch is younger than
 * the given interval. It fails while the backoff period lasts. Otherwise it starts a new fetch.
 */
public final class ThrottledFetchContinuation implements ResultHandler {
    public final r149WDriTxXvcP8XmmYPq fetchHandler;
    public final long throttleSeconds;

    public ThrottledFetchContinuation(r149WDriTxXvcP8XmmYPq fetchHandler, long throttleSeconds) {
        this.fetchHandler = fetchHandler;
        this.throttleSeconds = throttleSeconds;
    }

    @Override
    public Object continueWith(Event event) {
        return throttledFetch(fetchHandler, event, throttleSeconds);
    }

    private static Object throttledFetch(r149WDriTxXvcP8XmmYPq fetchHandler, Event event, long throttleSeconds) {
        // Captured once so the interval check, the backoff check, FetchCallback and
        // FetchCompletionListener all use the same instant.
        Date now = new Date(System.currentTimeMillis());
        qSmlSEUs8TD3fN4ugtVLcvwgIb metadata = fetchHandler.BTT2s2Y1w9itv3rG;

        // The last fetch is still within the interval: answer without fetching
        if (event.isForced()) {
            long lastFetchMillis = metadata.gUNO9DS7SDgtntNwpt47uaEK.getLong("last_fetch_time_in_millis", -1L);
            Date lastFetchTime = new Date(lastFetchMillis);
            boolean withinInterval;
            // A stored time equal to this shared sentinel counts as no previous fetch, so the
            // interval never blocks in that case.
            if (lastFetchTime.equals(qSmlSEUs8TD3fN4ugtVLcvwgIb.pNsrhlgC0OpcKiW)) {
                withinInterval = false;
            } else {
                // Example: a last fetch at 1,000,000 ms with throttleSeconds 60 gives an end of
                // 1,060,000 ms; now at 1,030,000 ms is before it, so no fetch runs.
                Date lastFetchEnd = new Date(TimeUnit.SECONDS.toMillis(throttleSeconds)
                        + lastFetchTime.getTime());
                withinInterval = now.before(lastFetchEnd);
            }
            if (withinInterval) {
                return TaskUtils.forResult(new r149WDriTxXvcP8XmmYPq.r149WDriTxXvcP8XmmYPq_2(2, null, null));
            }
        }

        Date backoffEnd = metadata.gUNO9DS7SDgtntNwpt47uaEK().UHR4ukliiVgwo99Zfp;
        Executor executor = fetchHandler.Ic9SKftOEYf0WTmJSNbv;
        Event fetchTask;
        if (now.before(backoffEnd)) {
            // Truncates to whole seconds: 90,500 ms remaining gives 90, which formatElapsedTime
            // renders as 01:30.
            long delaySeconds = TimeUnit.MILLISECONDS.toSeconds(backoffEnd.getTime() - now.getTime());
            String msg = String.format("Fetch is throttled. Please wait before calling fetch again: %s",
                    DateUtils.formatElapsedTime(delaySeconds));
            backoffEnd.getTime();
            fetchTask = TaskUtils.forException(new FirebaseRemoteConfigFetchThrottledException(msg));
        } else {
            // Actual fetch
            InstallationsClient installations = fetchHandler.gUNO9DS7SDgtntNwpt47uaEK;
            PendingTask idTask = installations.getId();
            PendingTask tokenTask = installations.getToken(false);

            fetchTask = TaskUtils.combine(idTask, tokenTask)
                    .onSuccessTask(executor, new FetchCallback(fetchHandler, idTask, tokenTask, now));
        }
        return fetchTask.onSuccessTask(executor, new FetchCompletionListener(fetchHandler, now));
    }
}
