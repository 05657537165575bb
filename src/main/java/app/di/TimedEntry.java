/*
 * Calendar event with a label and an index that take part in equality and hashing.
 */
package app.di;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class TimedEntry extends CalendarEvent {
    public final String label;
    public final int index;

    public TimedEntry(long id, String name, long start, long end, int code, int state, boolean isManual, int type, TimeZone timeZone, String label, int index) {
        super(id, name, start, end, code, state, isManual, type, timeZone);
        this.label = label;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimedEntry)) return false;
        // Base-class fields must match first; then label is compared null-safely, and index must
        // be equal.
        if (!super.equals(other)) return false;
        TimedEntry entry = (TimedEntry) other;
        return Intrinsics.areEqual(label, entry.label) && index == entry.index ? true : false;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        // The base hash times 31 is combined with label and then index is added, matching the
        // fields equals compares.
        return HashUtils.addHash(label, result, 31) + index;
    }
}
