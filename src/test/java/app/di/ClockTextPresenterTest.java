/*
 * Drives ClockTextPresenter under Robolectric with ACTION_TIME_TICK broadcasts and app lifecycle
 * events, with the 24-hour setting forced. It checks that listeners hear ticks only between
 * ON_START and ON_STOP, and that toggling the fixed hour swaps the shown text and then restores
 * it.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClockTextPresenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppLifecycle appLifecycle = new DefaultConfig();
    /**
     * The owner's lifecycle is null; it is only passed along as the source of lifecycle events.
     */
    private final LifecycleOwner owner = () -> null;
    /**
     * The locale stub keeps an empty listener list and does nothing on refresh, so locale changes
     * never reach the clock.
     */
    private final AnalyticsTracker locale = new AnalyticsTracker() {
        private final SuspendList<LifecycleCompanion> listeners = new SuspendList<>();

        @Override
        public SuspendList<LifecycleCompanion> getListeners() {
            return listeners;
        }

        @Override
        public void refreshLocaleState() {
        }
    };

    private void tick() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Running the main looper's pending work delivers the broadcast to the receivers before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theClockTicksOnlyWhileTheAppIsShown() {
        // Forcing the 24-hour setting makes the expected text "HH:mm".
        Settings.System.putString(app.getContentResolver(), "time_12_24", "24");
        ClockTextPresenter clock = new ClockTextPresenter(app, locale, appLifecycle);
        List<Long> ticks = new ArrayList<>();
        clock.addListener(ticks::add);

        tick();
        assertEquals(0, ticks.size());

        appLifecycle.getLifecycle().onStateChanged(owner, Lifecycle.Event.ON_START);
        tick();
        // Two calls are expected after a single tick, so the start itself must also notify the
        // listeners once.
        assertEquals(2, ticks.size());
        // The text shown must match the time of the last tick, written as HH:mm.
        assertEquals(android.text.format.DateFormat.format("HH:mm", ticks.get(1)).toString(), clock.getCurrentText().toString());

        appLifecycle.getLifecycle().onStateChanged(owner, Lifecycle.Event.ON_STOP);
        tick();
        // After ON_STOP a tick must add nothing.
        assertEquals(2, ticks.size());
    }

    @Test
    public void aFixedHourReplacesTheTimeUntilToggledBack() {
        Settings.System.putString(app.getContentResolver(), "time_12_24", "24");
        ClockTextPresenter clock = new ClockTextPresenter(app, locale, appLifecycle);
        // onStart is called directly here, not through a lifecycle event.
        clock.onStart();
        clock.toggleFixedHour();
        // on Android 12 and later the fixed hour is 12
        assertEquals("12:00", clock.getCurrentText().toString());
        clock.toggleFixedHour();
        // The second toggle must bring back the presenter's own short time for its calendar.
        assertEquals(clock.formatShortTime(clock.calendar).toString(), clock.getCurrentText().toString());
    }
}
