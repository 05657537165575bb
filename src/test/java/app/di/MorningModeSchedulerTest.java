/*
 * Drives MorningModeScheduler through a fake screen, a real preferences file and RemoteConfig,
 * with the local hour chosen by replacing the JVM's default time zone. Each test builds the
 * scheduler after setUp has turned the feature on and allowed it. The scheduler then listens to
 * the screen, keeps nextActivationTime at a local 05:00, and on a screen-on after five creates a
 * session in pendingAlarm and posts a notification on the "morning-mode" channel.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MorningModeSchedulerTest {
    /**
     * Preference keys the scheduler reads: ENABLE is the setting the last test switches, ALLOW
     * must also be true for isEnabled, and END_DATE is written when a session ends.
     */
    private static final String ENABLE = "dralalio.launcher.key.ENABLE_MORNING_MODE";
    private static final String ALLOW = "dralalio.launcher.key.ALLOW_MORNING_MODE";
    private static final String END_DATE = "dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE";

    /** The screen as the system reports it: the test turns it on. */
    static final class Screen extends ScreenStateFake {
    }

    /**
     * Saved when the test instance is created, before setLocalHour replaces the default, so
     * tearDown can restore it for later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Context context;
    private SharedPreferences preferences;
    private RemoteConfig remoteConfig;
    private Screen screen;
    private CoroutineScope scope;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences("morning", Context.MODE_PRIVATE);
        remoteConfig = new RemoteConfig(context);
        screen = new Screen();
        // The unconfined dispatcher starts coroutines in the calling thread, so work the scheduler
        // launches runs inside the test's own calls.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        notifications = context.getSystemService(NotificationManager.class);
        // commit() writes at once, so the scheduler built next already sees both flags true.
        preferences.edit().putBoolean(ENABLE, true).putBoolean(ALLOW, true).commit();
    }

    @After
    public void tearDown() {
        // Stops whatever the scheduler launched and puts back the JVM-wide default zone that
        // setLocalHour changed.
        CoroutineScopeKt.cancel(scope, null);
        TimeZone.setDefault(zone);
    }

    /** Puts the local clock at the given hour of the day (and a few minutes) by choosing the time zone. */
    private static void setLocalHour(int hour) {
        long day = 24 * 3600_000L;
        // Offset from UTC that makes the local time hour:05 now, folded into 0 up to one day; the
        // five minutes keep the clock inside the hour while the test runs. Example: UTC 10:00
        // (36,000,000) and hour 3 give 11,100,000 - 36,000,000 = -24,900,000, then + day and % day
        // gives 61,500,000.
        long offset = ((hour * 3600_000L + 300_000L - System.currentTimeMillis() % day) % day + day) % day;
        // Offsets over twelve hours are taken the other way: 61,500,000 becomes -24,900,000 (-6 h
        // 55 min), so UTC 10:00 reads 03:05 local.
        if (offset > day / 2) {
            offset -= day;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    /**
     * The scheduler and its dependencies share one preferences file, one fake screen and one
     * remote config, so a change a test makes reaches both of them.
     */
    private MorningModeScheduler newScheduler() {
        MorningModeDependencies deps = new MorningModeDependencies(context, scope, preferences, screen,
                new ContextServiceImpl(context), remoteConfig);
        return new MorningModeScheduler(preferences, deps, screen, remoteConfig, new ContextServiceImpl(context));
    }

    /**
     * Returns the first notification posted on the "morning-mode" channel, or null if there is
     * none.
     */
    private Notification morningNotification() {
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if ("morning-mode".equals(n.getChannelId())) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void firstScreenOnAfterFiveShowsTheMorningNotificationOnce() {
        setLocalHour(3);
        MorningModeScheduler scheduler = newScheduler();
        assertTrue(screen.getListenerRegistry().listeners.contains(scheduler));
        long five = scheduler.nextActivationTime;
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(five);
        assertEquals(5, at.get(Calendar.HOUR_OF_DAY));

        // Neither a screen-on before five nor a screen-off after it starts anything; only a
        // screen-on after five does.
        screen.report(ScreenStateMonitor.EventType.INTERACTIVE, five - 1);
        screen.report(ScreenStateMonitor.EventType.NON_INTERACTIVE, five + 1);
        assertNull(scheduler.pendingAlarm);
        assertNull(morningNotification());

        screen.report(ScreenStateMonitor.EventType.INTERACTIVE, five + 1);
        MorningModeSession session = scheduler.pendingAlarm;
        assertNotNull(session);
        Notification shown = morningNotification();
        assertEquals("Morning mode", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("End morning mode", shown.actions[0].title.toString());
        // later screen-ons show the same session's notification again, no second session
        screen.report(ScreenStateMonitor.EventType.INTERACTIVE, five + 2);
        assertTrue(scheduler.pendingAlarm == session);
    }

    @Test
    public void endingMorningModeClearsItAndWaitsForTomorrow() {
        setLocalHour(6);
        MorningModeScheduler scheduler = newScheduler();
        // past 05:00 and not yet run today: the session starts at once
        assertNotNull(scheduler.pendingAlarm);
        assertNotNull(morningNotification());

        // Ending the session removes the session and its notification and records the end time;
        // from 06:05 the next 05:00 is 22 h 55 min away, well over the 20 h checked.
        scheduler.endMorningMode();
        assertNull(scheduler.pendingAlarm);
        assertNull(morningNotification());
        long ended = preferences.getLong(END_DATE, 0);
        assertTrue(ended > 0 && ended <= System.currentTimeMillis());
        // it ran today, so the next one is 05:00 tomorrow
        assertTrue(scheduler.nextActivationTime - System.currentTimeMillis() > 20 * 3600_000L);
        assertTrue(screen.getListenerRegistry().listeners.contains(scheduler));
    }

    @Test
    public void afterTenOrWithoutPermissionNothingStartsToday() {
        setLocalHour(11);
        MorningModeScheduler late = newScheduler();
        assertNull(late.pendingAlarm);
        // From 11:05 the next 05:00 is 17 h 55 min away, just over the 17 h checked.
        assertTrue(late.nextActivationTime - System.currentTimeMillis() > 17 * 3600_000L);

        // the server's veto and a missing opt-in both keep it off
        remoteConfig.values.edit().putBoolean("disallow_morning_mode", true).commit();
        assertFalse(late.isAllowed());
        // Once the remote values are cleared, only the local preferences decide.
        remoteConfig.values.edit().clear().commit();
        assertTrue(late.isEnabled());
        preferences.edit().putBoolean(ALLOW, false).commit();
        assertFalse(late.isEnabled());
        // Withdrawing ALLOW also takes the scheduler off the screen's listeners.
        assertFalse(screen.getListenerRegistry().listeners.contains(late));
    }

    @Test
    public void switchingTheSettingOffEndsTheRunningSession() {
        setLocalHour(7);
        MorningModeScheduler scheduler = newScheduler();
        assertNotNull(morningNotification());
        // The scheduler sees the switch through the shared preferences: the session ends, the
        // notification goes and the screen listener is removed.
        preferences.edit().putBoolean(ENABLE, false).commit();
        assertNull(scheduler.pendingAlarm);
        assertNull(morningNotification());
        assertFalse(screen.getListenerRegistry().listeners.contains(scheduler));
        preferences.edit().putBoolean(ENABLE, true).commit();
        // ran today already: nothing new today
        assertNull(scheduler.pendingAlarm);
        assertTrue(screen.getListenerRegistry().listeners.contains(scheduler));
    }
}
