/*
 * Keeps the calendar events of the next two days and works out which of them are current at a
 * given time, notifying the at-a-glance controller when that set changes. Construction registers
 * for preference, permission and time callbacks and for calendar provider broadcasts, then loads
 * events. Each callback leads back to refreshEvents or formatEndTime. refreshEvents loads on the
 * IO dispatcher, sets nextRefreshTime, then evaluates formatEndTime at the load time. Without
 * calendar permission it subscribes to the permission-prompt bus instead, which calls createPrompt
 * and isEnabled for that channel.
 */
package app.di

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.text.format.DateUtils
import dralalio.launcher.R
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarEventsReceiver(
    val scheduleListener: AtAGlanceController,
    val scope: CoroutineScope,
    val context: Context,
    val preferences: SharedPreferences,
    val permissionChecker: PermissionChecker,
    val calendarSource: TimeTextFormatter,
    val calendarRepository: CalendarRepository,
    val permissionRequester: EventBus,
    val settings: AppRegistry
) : BroadcastReceiver(),
    PermissionChecker.PermissionListener,
    TimeTextFormatter.TimeListener,
    LauncherModelCallbacks,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Time after which onTimeChanged reloads events; it starts at 0, so any tick before the first
     * load completes triggers a reload.
     */
    var nextRefreshTime: Long = 0
    /**
     * Events current at the last evaluation, or null when none; it is replaced only when a newly
     * built value is not equal to it.
     */
    var currentAlarm: CalendarEventData? = null
    var events: List<CalendarEvent> = emptyList()
    var receiverRegistered = false

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        permissionChecker.addListener(this)
        calendarSource.addListener(this)

        if (!receiverRegistered) {
            val intentFilter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
                addDataScheme(ContentResolver.SCHEME_CONTENT)
                // Matches content URIs of this authority on any port, so calendar edits reach
                // onReceive.
                addDataAuthority("com.android.calendar", null)
            }
            context.registerReceiver(this, intentFilter)
            receiverRegistered = true
        }
        refreshEvents()
    }

    /**
     * An event counts as current in formatEndTime while the time lies in [reminderTime,
     * startTime). For a timed event ending at 13:00, reminderTime is 01:00, so a 12:00 start makes
     * it current from 01:00 to 12:00. An all-day event ending at midnight gets 18:00 the day
     * before.
     */
    inner class EventSpan(val event: CalendarEvent) {
        val reminderTime: Long
        val startTime: Long

        init {

            if (event.allDay) {
                // All-day events become current a quarter of a day ahead
                reminderTime = event.endMillis - DateUtils.DAY_IN_MILLIS / 4
                startTime = event.startMillis
            } else {
                // Other events become current half a day ahead
                reminderTime = event.endMillis - DateUtils.DAY_IN_MILLIS / 2
                startTime = event.startMillis
            }
        }
    }

    fun formatEndTime(value: Long) {
        // Stays Long.MAX_VALUE when no boundary of any event lies at or after the given time.
        var futureStartTime: Long = Long.MAX_VALUE
        var alarm: CalendarEventData? = null // events current at the given time

        if (events.isNotEmpty()) {
            val concurrentEvents = ArrayList<CalendarEvent>()
            val spans = events.map { EventSpan(it) }

            // Collect the events that are current and the next time from now on at which that set may change.
            for (span in spans) {
                // `until` excludes startTime, so an event stops being current once it starts.
                if (value in span.reminderTime until span.startTime) {
                    concurrentEvents.add(span.event)
                }
                // Example: value 10:00, reminder 09:00, start 11:00, end 12:00 makes the event
                // current and leaves 11:00 as the next boundary.
                if (value <= span.reminderTime && span.reminderTime < futureStartTime) {
                    futureStartTime = span.reminderTime
                }
                if (value <= span.startTime && span.startTime < futureStartTime) {
                    futureStartTime = span.startTime
                }
                if (value <= span.event.endMillis && span.event.endMillis < futureStartTime) {
                    futureStartTime = span.event.endMillis
                }
            }
            if (concurrentEvents.isNotEmpty()) {
                // Built only when at least one event is current; the next boundary goes in as the
                // fourth argument.
                alarm = CalendarEventData(context, calendarSource, concurrentEvents, futureStartTime)
            }
        }
        if (currentAlarm != alarm) {
            currentAlarm = alarm

            scheduleListener.notifyListeners()
        }
    }

    /**
     * Only the calendar permission channel is accepted; any other makes require throw
     * IllegalArgumentException.
     */
    override fun createPrompt(permission: ChannelType, params: DialogConfig.Builder): DialogConfig? {
        require(permission == ChannelType.GRANT_CALENDAR_PERMISSION)
        return app.di.ClockTicker.create(
            params.clockTicker,
            params,
            R.string.dialog_permission_required_calendar_appointments,
            null,
            R.string.button_grant_permission,
            null,
            R.drawable.ic_event_24dp,
            0,
            { _, _ ->
                scope.launch { requestCalendarPermission(this@CalendarEventsReceiver) }
            },
            212
        )
    }

    fun refreshEvents() {
        // Without permission, the loaded events stay as they were, and the prompt is requested
        // instead.
        if (!permissionChecker.hasCalendarPermission()) {
            permissionRequester.subscribe(ChannelType.GRANT_CALENDAR_PERMISSION, this)
            return
        }

        scope.launch {
            // load the events of the next two days
            val calendar = Calendar.getInstance()
            val currentTimeMillis = calendar.timeInMillis
            calendar.add(Calendar.DATE, 2)
            val calendarMillis = calendar.timeInMillis

            // The query runs on the IO dispatcher; its result replaces events back on the scope's
            // dispatcher.
            events = withContext(Dispatchers.IO, EventsBetweenQuery(
                calendarRepository, currentTimeMillis, calendarMillis, null) as suspend CoroutineScope.() -> List<CalendarEvent>)
            // refresh again after four hours at the latest
            nextRefreshTime = currentTimeMillis + DateUtils.DAY_IN_MILLIS / 6

            // Check if any of the events we just fetched have reminders set
            if (events.any { event -> event.lastIndex != 0 }) {
                // Resets the calendar from two days ahead back to the load time before computing
                // midnight.
                calendar.timeInMillis = currentTimeMillis
                // Refresh no later than the next midnight
                CalendarUtils.clearTime(calendar)
                calendar.add(Calendar.DATE, 1)

                val nextDayRefreshTime = calendar.timeInMillis
                if (nextDayRefreshTime < nextRefreshTime) {
                    nextRefreshTime = nextDayRefreshTime
                }
            }
            formatEndTime(currentTimeMillis)
        }
    }

    override fun onPermissionResult(activity: Activity, permission: String, result: Boolean) {
        if ("android.permission.READ_CALENDAR" != permission)
            return

        // If permission is still missing, refreshEvents subscribes again and returns without
        // loading.
        permissionRequester.subscribe(ChannelType.GRANT_CALENDAR_PERMISSION, this)
        refreshEvents()
    }

    override fun onTimeChanged(value: Long) {
        // A tick past the refresh deadline reloads. Otherwise it re-evaluates only when there is a
        // current alarm and its startTime has passed.
        if (value > nextRefreshTime) {
            refreshEvents()
        } else if (currentAlarm != null && value > currentAlarm!!.startTime) {
            formatEndTime(value)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is accepted; any other action makes require throw.
        require(intent == null || Intent.ACTION_PROVIDER_CHANGED == intent.action)
        // Calendar data has changed
        refreshEvents()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if ("dralalio.launcher.key.CALENDAR_ID_FILTER" == key) {
            // Calendar filter has changed
            refreshEvents()
        }
    }

    /**
     * The permission prompt is offered only while isFontSelected holds, the events preference is
     * on (default false), and permission is still missing.
     */
    override fun isEnabled(permission: ChannelType): Boolean {
        require(permission == ChannelType.GRANT_CALENDAR_PERMISSION)
        return settings.isFontSelected
                && preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
                && !permissionChecker.hasCalendarPermission()
    }

    companion object
}
