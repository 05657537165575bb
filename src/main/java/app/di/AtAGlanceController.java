/*
 * Keeps an at-a-glance summary of weather, battery and the next calendar event in step with user
 * settings. The constructor, settings-registry callbacks and changes to the feature preferences
 * all run applyPreferences. applyPreferences creates or tears down one controller per feature, so
 * that each controller exists exactly when its preference and the feature gate both allow it.
 * Whenever a controller appears or disappears, or the weather tracker reports an update,
 * notifyListeners rebuilds the immutable AtAGlanceInfo snapshot. It then calls refresh on each
 * registered listener, which reads glanceInfo.
 */
package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost.DialogHostKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class AtAGlanceController implements AppRegistry.SettingsChangeListener, SharedPreferences.OnSharedPreferenceChangeListener, WeatherLocationTracker.OnUpdateListener {

    public WeatherLocationTracker weatherController;
    public BatteryReceiver batteryMonitor;
    public CalendarEventsReceiver calendarEventsController;
    /**
     * Latest snapshot; notifyListeners replaces it whole rather than mutating it, and it stays
     * all-null until notifyListeners first runs.
     */
    public AtAGlanceInfo glanceInfo;
    /**
     * Mirrors the calendar-open-directly preference; read once at construction and afterwards
     * updated only by onSharedPreferenceChanged.
     */
    public boolean calendarOpenDirectly;
    /**
     * notifyListeners iterates this ArrayList directly, so adding or removing entries from inside
     * a refresh call would throw ConcurrentModificationException.
     */
    public final ArrayList<RefreshListener> listeners;

    public final CalendarRepository dependencies;

    public final SharedPreferences preferences;
    public final AppRegistry featureGate;

    public final UsageAnalyticsController usageStatsWidget;

    public final WeatherSettings weatherSource;

    public final CalendarSettings calendarSource;

    public AtAGlanceController(final SharedPreferences preferences, final AppRegistry featureGate, final UsageAnalyticsController usageStatsWidget, final WeatherSettings weatherSource, final CalendarSettings calendarSource, final FeatureFlags timeSource, final CalendarRepository dependencies) {
        this.preferences = preferences;
        this.featureGate = featureGate;
        this.usageStatsWidget = usageStatsWidget;
        this.weatherSource = weatherSource;
        this.calendarSource = calendarSource;
        this.dependencies = dependencies;

        // Every field starts null so listeners see an empty summary before any feature controller
        // exists.
        this.glanceInfo = new AtAGlanceInfo(null, null, null, null);
        this.calendarOpenDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
        // Must exist before applyPreferences runs below, because creating a controller there calls
        // notifyListeners, which iterates this list.
        this.listeners = new ArrayList<>();

        featureGate.addListener(this, false);
        // Initial reconciliation builds whichever controllers the current preferences and gate
        // allow.
        applyPreferences();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onComplete(final Outcome event) {
        // A registry settings change can flip isFontSelected, which gates every feature, so all
        // controllers are reconciled again.
        applyPreferences();
    }

    /**
     * Chooses between two paths: when the dispatcher check with argument 2 returns false and
     * either calendar permission is already held or a weather tracker exists, it builds a
     * WeatherWidget2 from the repository's event-callback parts plus a RefreshAction; otherwise it
     * hands a PendingDisplayInfo to DialogHostKt.createViewModelFor on the repository's activity.
     */
    public final void checkCalendarAccess() {
        final CalendarRepository callbacks = dependencies;
        final WeatherLocationTracker nextStage = weatherController;
        final boolean activityInactive = callbacks.dispatcher.isEnabled(2L);

        final boolean premium = callbacks.timeProvider.hasCalendarPermission();
        if (!activityInactive && (premium || nextStage != null)) {
            final RefreshAction clickHandler = new RefreshAction(callbacks);

            new WeatherWidget2(callbacks, this, nextStage, premium, clickHandler, callbacks.eventCallback.context, callbacks.eventCallback.viewModel, callbacks.eventCallback.factory, callbacks.eventCallback.storage, callbacks.eventCallback.request);
        } else {
            final PendingDisplayInfo callback = new PendingDisplayInfo(callbacks, this);
            DialogHostKt.createViewModelFor(callbacks.activity, callback);
        }
    }

    public final void applyPreferences() {
        // Shared gate: when it is false, every feature below counts as disabled whatever its own
        // preference says.
        final boolean premium = featureGate.isFontSelected();
        final boolean weatherEnabled = preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && premium;
        final boolean showBattery = preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && premium;
        final boolean calendarEnabled = preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && premium;
        var hasChanged = 0;
        final UsageAnalyticsController analyticsTracker = usageStatsWidget;
        // Usage stats need both the preference and the usage-stats permission; starting its job
        // does not set hasChanged, so this feature alone never triggers a refresh.
        final boolean analyticsEnabled = analyticsTracker.getPreferences().getBoolean("dralalio.launcher.key.USAGE_STATS_WIDGET_ENABLED", false) && analyticsTracker.getTracker().hasUsageStatsPermission();
        if (analyticsEnabled) {
            final UsageStatsJob job = analyticsTracker.usageListener;
            job.start();
        }

        WeatherLocationTracker tracker = weatherController;
        // Acts only on a mismatch between the wanted state and whether a tracker exists: wanted
        // true with no tracker creates one, wanted false with a tracker tears it down, and
        // matching states are left alone, so repeated calls do nothing extra.
        if (weatherEnabled != (tracker != null)) {
            if (weatherEnabled) {
                tracker = new WeatherLocationTracker(weatherSource.context, weatherSource.database, weatherSource.preferences, weatherSource.formatter, weatherSource.processSession, weatherSource.eventBus, weatherSource.eventBus2, weatherSource.permissionChecker, weatherSource.layoutInflater, weatherSource.apiClient, weatherSource.dispatchers, weatherSource.cacheStore, weatherSource.repository, weatherSource.clockSource);
                // This controller's onUpdate then forwards each weather update to notifyListeners.
                tracker.setUpdateListener(this);
            } else if (tracker != null) {
                // Teardown cancels any pending refresh job first, then releases the tracker's
                // repository and preference listeners before dropping the reference.
                final Job refreshJob = tracker.getRefreshJob();
                if (refreshJob != null) {
                    refreshJob.cancel((java.util.concurrent.CancellationException) null);
                }
                tracker.getEventBus().subscribe(ChannelType.ENTER_LOCATION, tracker);
                tracker.getRepository().removeListener(tracker);
                tracker.getPreferences().unregisterOnSharedPreferenceChangeListener(tracker);
                tracker = null;
            }

            weatherController = tracker;
            // Recorded rather than notifying here, so notifyListeners runs once after all three
            // features are reconciled instead of once per feature.
            hasChanged = 1;
        }

        BatteryReceiver monitor = batteryMonitor;
        if (showBattery != (monitor != null)) {
            if (showBattery) {
                monitor = new BatteryReceiver(this);
            } else if (monitor != null) {
                // Cancels the receiver's coroutines and stops it observing the home lifecycle;
                // unregisterReceiver is called only when the flag says it is registered, because
                // Android throws IllegalArgumentException for an unregistered receiver.
                CoroutineScopeKt.cancel(monitor.getScope(), null);
                monitor.getHomeLifecycle().observers.remove(monitor);
                if (monitor.isRegistered()) {
                    monitor.getContext().unregisterReceiver(monitor);
                    monitor.setRegistered(false);
                }
                monitor = null;
            }

            batteryMonitor = monitor;
            hasChanged = 1;
        }

        CalendarEventsReceiver nextEventsController = calendarEventsController;
        if (calendarEnabled != (nextEventsController != null)) {
            if (calendarEnabled) {
                final CalendarSettings changeHandler = calendarSource;

                nextEventsController = new CalendarEventsReceiver(this, changeHandler.scope, changeHandler.context, changeHandler.preferences, changeHandler.permissionChecker, changeHandler.calendarSource, changeHandler.calendarRepository, changeHandler.permissionRequester, changeHandler.settings);
            } else if (nextEventsController != null) {
                final var controller = nextEventsController;
                // Teardown removes the controller from the preference, permission-checker and
                // calendar-source listeners, and unregisters the broadcast receiver only if its
                // flag is set, clearing the flag afterwards.
                controller.getPreferences().unregisterOnSharedPreferenceChangeListener(controller);
                controller.getPermissionChecker().removeListener(controller);
                controller.getCalendarSource().removeListener(controller);
                controller.getPermissionRequester().subscribe(ChannelType.GRANT_CALENDAR_PERMISSION, controller);
                if (controller.getReceiverRegistered()) {
                    controller.getContext().unregisterReceiver(controller);
                    controller.setReceiverRegistered(false);
                }
                nextEventsController = null;
            }

            calendarEventsController = nextEventsController;
            hasChanged = 1;
        }

        // One notification covers any combination of feature changes; with no change, the snapshot
        // and listeners are left untouched.
        if (hasChanged != 0) {
            notifyListeners();
        }
    }

    @Override
    public final void onUpdate() {
        // A weather update changes only the cached weather, so rebuilding the snapshot and
        // notifying is enough; no controller needs reconciling.
        notifyListeners();
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences preferences, final String key) {
        // A null key names no single setting, so there is nothing to match.
        if (key == null) {
            return;
        }

        switch (key) {
            // Any of the four feature toggles re-runs the full reconciliation; keys not listed
            // here are ignored.
            case "dralalio.launcher.key.WEATHER_ENABLED", "dralalio.launcher.key.SHOW_BATTERY", "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", "dralalio.launcher.key.USAGE_STATS_WIDGET_ENABLED" -> applyPreferences();
            // This key only updates the field; it rebuilds no controllers and notifies no
            // listeners.
            case "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY" -> calendarOpenDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", true);
        }
    }

    public final void notifyListeners() {
        // Absent controllers give null fields, and the fourth argument is always null; e.g.
        // weather on with battery and calendar off gives (cached weather, null, null, null).
        glanceInfo = new AtAGlanceInfo(weatherController != null ? weatherController.getCachedWeather() : null, batteryMonitor != null ? batteryMonitor.getStatus() : null, calendarEventsController != null ? calendarEventsController.getCurrentAlarm() : null, null);
        // The snapshot is assigned before the loop so every listener's refresh reads the new
        // value.
        for (final RefreshListener listener : listeners) {
            listener.refresh();
        }
    }

    public interface RefreshListener {
        void refresh();
    }

    /**
     * Immutable value of the three displayed items; the usageStats constructor argument is
     * accepted but not stored.
     */
    public static final class AtAGlanceInfo {
        public final WeatherData weather;
        public final BatteryReceiver.BatteryStatus battery;
        public final CalendarEventData calendarEvent;

        public AtAGlanceInfo(final WeatherData weather, final BatteryReceiver.BatteryStatus battery, final CalendarEventData calendarEvent, final UsageStatsData usageStats) {
            this.weather = weather;
            this.battery = battery;
            this.calendarEvent = calendarEvent;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AtAGlanceInfo)) {
                return false;
            }
            final AtAGlanceInfo other = (AtAGlanceInfo) o;
            // Intrinsics.areEqual is null-safe, so two null fields count as equal.
            if (!Intrinsics.areEqual(weather, other.weather)) {
                return false;
            }
            if (!Intrinsics.areEqual(battery, other.battery)) {
                return false;
            }
            if (!Intrinsics.areEqual(calendarEvent, other.calendarEvent)) {
                return false;
            }
            // usage stats are never stored, so both sides are null
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is ((w*31 + b)*31 + c)*31 with null fields counting as 0, so an all-null info
            // hashes to 0.
            final int weatherHash = (weather == null ? 0 : weather.hashCode()) * 31;
            final int batteryHash = (weatherHash + (battery == null ? 0 : battery.hashCode())) * 31;
            return (batteryHash + (calendarEvent == null ? 0 : calendarEvent.hashCode())) * 31 + 0;
        }

        @Override
        public final String toString() {
            // Always prints usageStats=null, because no usage-stats value is stored.
            return "AtAGlanceInfo(weather=" + weather + ", battery=" + battery
                    + ", calendarEvent=" + calendarEvent + ", usageStats=" + null + ")";
        }
    }
}
