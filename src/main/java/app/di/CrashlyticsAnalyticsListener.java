/*
 * Logs an analytics event and then waits briefly for it to be reported back. onEventLogged
 * forwards the bundle to the delegate and blocks until onAnalyticsEventReceived sees an "_ae"
 * event or the timeout passes. The latch is state shared by both callbacks and exists only during
 * a logging call.
 */
package app.di;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsAnalyticsListener implements AnalyticsEventListener, CursorMapper {
    public final Object lock = new Object();

    public CountDownLatch latch;

    public final AnalyticsDelegate delegate;
    public final TimeUnit timeUnit;

    public CrashlyticsAnalyticsListener(AnalyticsDelegate delegate, TimeUnit timeUnit) {
        this.delegate = delegate;
        this.timeUnit = timeUnit;
    }

    @Override
    public void onAnalyticsEventReceived(Bundle bundle, String event) {
        // The field is read once into a local so a concurrent reset to null cannot break the
        // check. Events arriving outside a logging call are ignored.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }

        if ("_ae".equals(event)) {
            latch.countDown();
        }
    }

    @Override
    public void onEventLogged(Bundle bundle) {
        // The lock serializes logging calls, so at most one latch is live at a time.
        synchronized (lock) {
            Objects.toString(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);

            // The latch is created before forwarding so that a reply arriving during
            // delegate.onEventLogged is still counted.
            latch = new CountDownLatch(1);
            delegate.onEventLogged(bundle);

            Log.isLoggable("FirebaseCrashlytics", 2);

            // Waits up to 500 units for the matching event to be received.
            try {
                if (latch.await(500L, timeUnit)) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                }
            } catch (InterruptedException e) {
            }

            // Cleared in every outcome, whether the wait succeeded, timed out or was interrupted.
            latch = null;
        }
    }
}
