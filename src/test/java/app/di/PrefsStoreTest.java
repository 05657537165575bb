package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The header's next-alarm source: the system AlarmManager, made once, reports the next alarm clock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nextAlarmClockThroughTheLazyAlarmManager() {
        PrefsStore store = new PrefsStore(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                app.getSharedPreferences("prefs-store-test", Context.MODE_PRIVATE));
        AlarmManager alarms = store.alarmManager.getValue();
        assertSame(app.getSystemService(AlarmManager.class), alarms);
        assertSame(alarms, store.alarmManager.getValue());
        assertNull(alarms.getNextAlarmClock());

        long at = System.currentTimeMillis() + 3_600_000L;
        PendingIntent show = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(at, show), show);
        assertEquals(at, alarms.getNextAlarmClock().getTriggerTime());
    }
}
