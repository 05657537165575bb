/*
 * Decides when the daily morning mode starts and stops, driven by two preference flags, a remote
 * kill switch and screen-on events. scheduleNextActivation computes the next 05:00 start. If that
 * time has already passed inside the window, it opens a MorningModeSession at once. Otherwise it
 * stores the time and waits for ScreenStateMonitor events, and onEvent opens the session on the
 * first interactive event after that time. endMorningMode closes the session, records the end time
 * and schedules again.
 */
package app.di;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class MorningModeScheduler implements SharedPreferences.OnSharedPreferenceChangeListener, ScreenStateMonitor.Listener {
    public static final Companion Companion = new Companion();
    /**
     * Long.MAX_VALUE after a session has been started from onEvent, so later screen events cannot
     * start a second one.
     */
    public long nextActivationTime;
    /**
     * Non-null only while a morning mode session is active.
     */
    public MorningModeSession pendingAlarm;
    public final SharedPreferences preferences;
    public final MorningModeDependencies settings;
    public final ScreenStateMonitor scheduler;
    public final RemoteConfig remoteConfig;
    public final ContextServiceImpl notificationHolder;

    public MorningModeScheduler(SharedPreferences preferences, MorningModeDependencies settings, ScreenStateMonitor scheduler, RemoteConfig remoteConfig, ContextServiceImpl notificationHolder) {
        this.preferences = preferences;
        this.settings = settings;
        this.scheduler = scheduler;
        this.remoteConfig = remoteConfig;
        this.notificationHolder = notificationHolder;
        preferences.registerOnSharedPreferenceChangeListener(this);
        if (!isEnabled()) {
            return;
        }
        ((NotificationHelper) notificationHolder.notifications.helper.getValue()).notificationManager.cancel(null, 2);
        scheduleNextActivation();
    }

    public final boolean isAllowed() {
        // A missing remote value counts as allowed. Only an explicit true disables the feature.
        return this.preferences.getBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", false) && !Intrinsics.areEqual(this.remoteConfig.getBoolean("disallow_morning_mode"), Boolean.TRUE);
    }

    public final void endMorningMode() {
        MorningModeSession session = this.pendingAlarm;
        if (session != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // The session is torn down before the end time is stored, so the next
            // scheduleNextActivation sees a last end that falls on today and moves on to tomorrow.
            session.job.cancel((CancellationException) null);
            session.scheduler.getListenerRegistry().unregister(session);
            ((NotificationHelper) session.notificationHolder.notifications.helper.getValue()).notificationManager.cancel(null, 2);
            SharedPreferences.Editor edit = session.preferences.edit();
            edit.putLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", currentTimeMillis);
            edit.apply();
            BuildersKt.launch(session.context, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordMorningModeEnd(currentTimeMillis, session, null));
            this.pendingAlarm = null;
            scheduleNextActivation();
            return;
        }
        ((NotificationHelper) this.notificationHolder.notifications.helper.getValue()).notificationManager.cancel(null, 2);
    }

    public final void scheduleNextActivation() {
        ScreenStateMonitor monitor = this.scheduler;
        // Unregistering first keeps the listener from being registered twice when this runs
        // repeatedly.
        monitor.getListenerRegistry().unregister(this);
        Calendar instance = Calendar.getInstance();
        long timeInMillis = instance.getTimeInMillis();
        CalendarUtils.clearTime(instance);
        instance.set(11, 5);
        long activationTime = instance.getTimeInMillis();
        // Past 05:00 today: move to tomorrow if morning mode already ran today or the 10:00 window has passed
        if (timeInMillis >= activationTime) {
            long lastEndDate = this.preferences.getLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", 0L);
            if (timeInMillis >= lastEndDate) {
                instance.set(11, 10);
                long windowEnd = instance.getTimeInMillis();
                // At 11:00 with no run today, 11:00 ≥ 10:00, so the next start is tomorrow at
                // 05:00. At 07:30 with the last end yesterday, the time stays at today's 05:00.
                if (lastEndDate >= activationTime || timeInMillis >= windowEnd) {
                    instance.add(6, 1);
                    instance.set(11, 5);
                    activationTime = instance.getTimeInMillis();
                }
            }
        }
        // This is true only when the start time is still today's 05:00 and it has passed, so the
        // session starts immediately. At 03:00 the start lies in the future and the code waits for
        // screen events.
        if (activationTime <= System.currentTimeMillis()) {
            MorningModeDependencies deps = this.settings;
            this.pendingAlarm = new MorningModeSession(activationTime, deps.context, deps.coroutineScope, deps.sharedPreferences, deps.stateMonitor, deps.notificationService, deps.settingsStore);
            return;
        }
        Timber.i("Next morning mode activation scheduled for time=" + activationTime);
        this.nextActivationTime = activationTime;
        monitor.getListenerRegistry().register(this);
    }

    @Override
    public final void onEvent(ScreenStateMonitor.EventType reason, long timestamp) {
        long scheduledTime = this.nextActivationTime;
        // The session is backdated to the scheduled time, not the moment of the event.
        if (timestamp > scheduledTime && reason == ScreenStateMonitor.EventType.INTERACTIVE) {
            MorningModeDependencies deps = this.settings;
            this.pendingAlarm = new MorningModeSession(scheduledTime, deps.context, deps.coroutineScope, deps.sharedPreferences, deps.stateMonitor, deps.notificationService, deps.settingsStore);
            this.nextActivationTime = Long.MAX_VALUE;
        }
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (Intrinsics.areEqual(str, "dralalio.launcher.key.ALLOW_MORNING_MODE") || Intrinsics.areEqual(str, "dralalio.launcher.key.ENABLE_MORNING_MODE")) {
            if (isEnabled()) {
                scheduleNextActivation();
                return;
            }
            endMorningMode();
            // endMorningMode may reschedule and re-register this listener, so it is unregistered
            // again after that call.
            this.scheduler.getListenerRegistry().unregister(this);
        }
    }

    public final boolean isEnabled() {
        // Both preferences default to false, so morning mode stays off until both flags are set.
        return this.preferences.getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false) && isAllowed();
    }

    public static final class Companion {
    }
}
