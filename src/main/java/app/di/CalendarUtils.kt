@file:JvmName("CalendarUtils")

package app.di

import java.util.Calendar

/** Moves the calendar back to the start of its day (midnight, local time). */
fun Calendar.clearTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Moves [calendar] back to the start of its day. */
fun truncateToDay(calendar: Calendar) = calendar.clearTime()
