package app.di;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The next-alarm source of the at-a-glance header (J23), as PreferencesStoreFactory3 builds it and
 * b/AppModule binds it: the system AlarmManager, created on first use, that NextAlarmClockLoader asks
 * for the next alarm clock.
 */
public final class PrefsStore {
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final Lazy<AlarmManager> alarmManager;

    public PrefsStore(Context context, CoroutineScope scope, SharedPreferences preferences) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.alarmManager = LazyKt.lazy(() -> (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }
}
