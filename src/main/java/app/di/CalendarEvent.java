package app.di;

import java.util.TimeZone;

/**
 * One instance of a calendar event as the calendar provider's Instances table gives it: the event
 * id, its title, begin and end in milliseconds, the Julian days it starts and ends on, whether it
 * lasts all day, its access level, and the time zone its times are shown in.
 */
public class CalendarEvent {
    public final long eventId;
    public final String title;
    public final long startMillis;
    public final long endMillis;
    public final int startDay;
    public final int endDay;
    public final boolean allDay;
    public final int accessLevel;
    public final TimeZone timeZone;
    /** Index of the event's last day, counted from its first: 0 for an event within one day. */
    public final int lastIndex;
    /** Where the event takes place, null when not given. */
    public final String eventLocation;
    /** The event's display colour (its calendar's unless set on the event), 0 when not read. */
    public final int slotIndex;

    public CalendarEvent(long eventId, String title, long startMillis, long endMillis, int startDay, int endDay,
            boolean allDay, int accessLevel, TimeZone timeZone) {
        this(eventId, title, startMillis, endMillis, startDay, endDay, allDay, accessLevel, timeZone, null, 0);
    }

    public CalendarEvent(long eventId, String title, long startMillis, long endMillis, int startDay, int endDay,
            boolean allDay, int accessLevel, TimeZone timeZone, String eventLocation, int color) {
        this.eventId = eventId;
        this.title = title;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.startDay = startDay;
        this.endDay = endDay;
        this.allDay = allDay;
        this.accessLevel = accessLevel;
        this.timeZone = timeZone;
        this.lastIndex = Math.max(0, endDay - startDay);
        this.eventLocation = eventLocation;
        this.slotIndex = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        CalendarEvent event = (CalendarEvent) other;
        return eventId == event.eventId && title.equals(event.title) && startMillis == event.startMillis
                && endMillis == event.endMillis && startDay == event.startDay && endDay == event.endDay
                && allDay == event.allDay && accessLevel == event.accessLevel && timeZone.equals(event.timeZone);
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(eventId) * 31;
        hash = HashUtils.addHash(title, hash, 31);
        hash = (hash + Long.hashCode(startMillis)) * 31;
        hash = (hash + Long.hashCode(endMillis)) * 31;
        hash = ((hash + startDay) * 31 + endDay) * 31;
        hash = ((hash + Boolean.hashCode(allDay)) * 31 + accessLevel) * 31;
        return hash + timeZone.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarEvent(eventId=" + eventId + ", title=" + title + ", startMillis=" + startMillis
                + ", endMillis=" + endMillis + ", startDay=" + startDay + ", endDay=" + endDay + ", allDay=" + allDay
                + ", accessLevel=" + accessLevel + ", timeZone=" + timeZone.getID() + ')';
    }
}
