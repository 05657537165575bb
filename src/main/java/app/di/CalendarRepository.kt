/*
 * Reads the device calendar through the CalendarContract provider, turns upcoming event instances
 * into sorted home-screen tiles, and shows a sheet for turning calendar events on or off.
 * loadUpcomingEvents runs EventsBetweenQuery on the IO dispatcher, then expands multi-day events
 * into one tile per day inside its window. queryInstances builds the provider query, dropping
 * declined instances and any calendar listed in the filter preference that getCalendarIdFilter
 * parses. The companion builds intents that open the calendar app at a moment in time. The shared
 * preferences hold both the enabled flag and that calendar filter.
 */
package app.di

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.provider.CalendarContract
import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import dralalio.launcher.R
import android.view.View
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Holds the collaborators the calendar queries and the enable sheet need; preferences supply the
 * enabled flag and the hidden-calendar list.
 */
class CalendarRepository(@JvmField val context: Context,
                         private val database: CoroutineScope,
                         @JvmField val preferences: SharedPreferences,
                         @JvmField val permissionChecker: AppRegistry,
                         private val dialogHelper: ActionRunner,
                         @JvmField val timeProvider: PermissionChecker,
                         private val eventFilter: UserHandleHelper,
                         @JvmField val dispatcher: app.Dispatcher2,
                         @JvmField val eventRepository: TimeTextFormatter,
                         @JvmField val activity: DialogHost,
                         @JvmField val eventCallback: AppListProvider,
                         private val eventBus: EventBus,
                         private val cacheStore: ClockSource,
                         private val entityCache: CacheStore) {

  /**
   * One calendar row: its id, display name, account and ARGB color, the same fields that
   * CALENDAR_PROJECTION selects.
   */
  data class EventSource(val id: Long,
                         val name: String,
                         val accountName: String,
                         @ColorInt val color: Int)

  /** The Java callers' static form of the companion's createNowIntent (ShareIntentLauncher), with the companion first. */
  object CalendarCompanion {
    /**
     * Delegates straight to the companion, so the time is read when this is called.
     */
    @JvmStatic
    fun createNowIntent(companion: Companion): Intent = companion.createNowIntent()
  }

  companion object {
    /**
     * A cursor read with this projection sees the columns at these indexes, in this order.
     */
    val CALENDAR_PROJECTION = arrayOf(CalendarContract.Calendars._ID,
                                      CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                                      CalendarContract.Calendars.CALENDAR_COLOR,
                                      CalendarContract.Calendars.ACCOUNT_NAME)
    val EVENT_PROJECTION = arrayOf(CalendarContract.Instances.EVENT_ID,
                                   CalendarContract.Instances.TITLE,
                                   CalendarContract.Instances.BEGIN,
                                   CalendarContract.Instances.END,
                                   CalendarContract.Instances.START_DAY,
                                   CalendarContract.Instances.END_DAY,
                                   CalendarContract.Instances.ALL_DAY,
                                   CalendarContract.Instances.ACCESS_LEVEL)
    /**
     * Repeats EVENT_PROJECTION and appends calendar id, location and display color, so indexes 0
     * to 7 mean the same in both projections.
     */
    val INSTANCE_PROJECTION = arrayOf(CalendarContract.Instances.EVENT_ID,
                                      CalendarContract.Instances.TITLE,
                                      CalendarContract.Instances.BEGIN,
                                      CalendarContract.Instances.END,
                                      CalendarContract.Instances.START_DAY,
                                      CalendarContract.Instances.END_DAY,
                                      CalendarContract.Instances.ALL_DAY,
                                      CalendarContract.Instances.ACCESS_LEVEL,
                                      CalendarContract.Instances.CALENDAR_ID,
                                      CalendarContract.Instances.EVENT_LOCATION,
                                      CalendarContract.Instances.DISPLAY_COLOR)

    fun createNowIntent(): Intent {
      val time = Calendar.getInstance().timeInMillis
      return createTimeIntent(time)
    }

    fun createTimeIntent(timeMillis: Long): Intent {
      // formal syntax
      // content://com.android.calendar/time/<time>
      val builder = CalendarContract.CONTENT_URI.buildUpon()
      builder.appendPath("time")
      // Adds the millis as a decimal path segment, so 1000 gives a URI ending in time/1000.
      ContentUris.appendId(builder, timeMillis)
      val uri = builder.build()
      // No component is set, so the system picks whichever app handles this URI.
      return Intent(Intent.ACTION_VIEW).setData(uri)
    }
  }


  /**
   * The window runs from local midnight today to one millisecond before midnight count days later,
   * so count 1 covers only the rest of today.
   */
  suspend fun loadUpcomingEvents(count: Int): List<CalendarEventTile> {
    // A zero or negative count throws IllegalArgumentException before any query runs.
    require(count > 0)

    val calendar = Calendar.getInstance()
    val nowMillis = calendar.timeInMillis
    CalendarUtils.clearTime(calendar)
    val startMillis = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_MONTH, count)
    val endMillis = calendar.timeInMillis - 1

    // The query starts at nowMillis, not at startMillis, and runs off the caller's thread.
    val events = withContext(Dispatchers.IO, EventsBetweenQuery(this@CalendarRepository, nowMillis, endMillis, null) as suspend CoroutineScope.() -> List<CalendarEvent>)

    val tiles = ArrayList<CalendarEventTile>()

    events.forEach { e ->
      if (e.lastIndex != 0) {
        // Each day's tile keeps the event's own start time of day, because days are counted from
        // startMillis and not from midnight.
        calendar.timeInMillis = e.startMillis
        // one tile per day the event spans
        for (offset in 0..e.lastIndex) {
          val time = calendar.timeInMillis

          // Later offsets only move forward in time, so once one passes the window none of the
          // rest can fall inside it.
          if (time > endMillis) {
            // stop once past the end of the range
            break
          }

          // Days before today are skipped, but the loop keeps going. Example: an event starting
          // yesterday at 9:00 with lastIndex 2 skips offset 0, then adds tiles for today at 9:00
          // and tomorrow at 9:00 if they fall in the window.
          if (time >= startMillis) {
            tiles.add(CalendarEventTile(context, eventRepository, e, time, offset))
          }

          if (offset != e.lastIndex) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
          }
        }
      }
      else if (e.endMillis >= nowMillis) {
        tiles.add(CalendarEventTile.Companion.create(context, eventRepository, e))
      }
    }

    // Sorts by CalendarEventTile's natural ordering, so tiles from different events mix into one
    // order.
    tiles.sort()

    return tiles
  }

  /**
   * Queries the calendar instances in the time span and passes the cursor to [action].
   */
  fun queryInstances(begin: Long,
                     end: Long,
                     projection: Array<String>,
                     sortOrder: String,
                     action: (Cursor) -> Unit) {
    // calendars that are intended to be invisible
    val hiddenCalendarIds = getCalendarIdFilter()

    // With a filter of [3, 7], the instance query also adds CALENDAR_ID NOT IN (3,7). The ids are
    // Longs, so only digits and commas enter the selection text.
    val selection = if (hiddenCalendarIds.isEmpty()) {
      CalendarContract.Instances.SELF_ATTENDEE_STATUS + " != " + CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED
    }
    else {
      CalendarContract.Instances.SELF_ATTENDEE_STATUS + " != " + CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED +
      " AND " +
      CalendarContract.Instances.CALENDAR_ID + " NOT IN " + "(" + hiddenCalendarIds.joinToString(",") + ")"
    }

    // The Instances URI needs the begin and end millis as its two trailing path segments.
    context.contentResolver.query(CalendarContract.Instances.CONTENT_URI.buildUpon().apply {
      ContentUris.appendId(this, begin)
      ContentUris.appendId(this, end)
    }.build(), projection, selection, sortOrder, action)
  }

  /**
   * Returns an empty list, which hides no calendar, when the preference is missing or empty. One
   * bad entry drops the whole list: "3,x" fails, and so does "3, 7", because toLong does not trim
   * spaces.
   */
  fun getCalendarIdFilter(): List<Long> {
    val calendarIds = preferences.getString("dralalio.launcher.key.CALENDAR_ID_FILTER", "")

    return if (calendarIds.isNullOrEmpty()) {
      emptyList()
    }
    else {
      try {
        calendarIds.split(",").map { it.toLong() }
      }
      catch (e: NumberFormatException) {
        emptyList()
      }
    }
  }

  fun showEnablePrompt() {
    val isEnabled = preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)

    // Calendar permission decides whether the sheet explains that permission and whether it gets a
    // positive button.
    val canShowEvents = timeProvider.hasCalendarPermission()

    DialogHost.DialogHostKt.createViewModelFor(activity) {
      setContentRes(R.string.pref_calendar_home_events)

      val messageBuilder = SpannableStringBuilder()
      messageBuilder.append(this.context.getText(R.string.pref_calendar_home_events_explanation))
      messageBuilder.append(' ')
      messageBuilder.append(this.context.getText(R.string.pref_calendar_agenda_launch_tip_long))

      if (!canShowEvents) {
        messageBuilder.appendSpacing()
        messageBuilder.append(this.context.getText(R.string.permission_details_calendar))
      }

      setMessage(messageBuilder)

      setCancelable(true)

      // Adds the preview layout, which EventItemBinder fills in.
      addButtonRes(R.layout.dialog_content_at_a_glance_preview, EventItemBinder(this@CalendarRepository))

      if (canShowEvents) {
        // The label reflects the stored flag, either keep enabled or enable. The toggle receives
        // that flag.
        setPositiveButton(if (isEnabled) R.string.button_keep_enabled else R.string.button_enable,
                          action = CalendarPermissionToggle(this@CalendarRepository,
                                                isEnabled))
      }
      else {
        // Without permission, dialogHelper takes the place of a positive button.
        setActionRunner(dialogHelper, false)
      }

      // Mirrors the positive label, either disable or keep disabled. DisableClick gets the same
      // stored flag.
      setNegativeButton(if (isEnabled) R.string.button_disable else R.string.button_keep_disabled,
                        // DisableClick is a Java suspend lambda
                        action = DisableClick(this@CalendarRepository,
                                               null,
                                               isEnabled) as suspend (SimpleSheetDialog, View) -> Unit)
    }
  }
}
