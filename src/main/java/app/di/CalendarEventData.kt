package app.di

import android.content.Context

/**
 * The calendar events that the header shows now (the first one is the one named), and [startTime],
 * when that set is next to change. Two are equal when they hold the same events and change time.
 */
class CalendarEventData(
    context: Context,
    private val formatter: TimeTextFormatter,
    @JvmField val events: List<CalendarEvent>,
    @JvmField val startTime: Long,
) {
    private val context: Context = context
    @JvmField val event: CalendarEvent = events.first()

    /**
     * The time that follows the event's title at [now]: nothing for an all-day event, how long
     * until it starts ("in 1 h"), or, once it runs, when it ends.
     */
    fun formatTime(now: Long): CharSequence = when {
        event.allDay -> ""
        now < event.startMillis -> " " + RelativeTimeFormatter(context, event.startMillis, false, false).relativeText
        else -> " – " + formatter.formatTime(event.endMillis)
    }

    override fun equals(other: Any?): Boolean =
        other is CalendarEventData && events == other.events && startTime == other.startTime

    override fun hashCode(): Int = events.hashCode() * 31 + startTime.hashCode()

    override fun toString(): String = "CalendarEventData(events=$events, startTime=$startTime)"
}
