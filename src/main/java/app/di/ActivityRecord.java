package app.di;

/**
 * One row of the launch and activity log (table Oc, Database.getSaveMetadata()): when it
 * happened (with the time zone offset then), how long it lasted, the item it is about and its
 * flags (what kind of event, how the item was opened).
 */
public final class ActivityRecord {
    public final long date;
    public final int timeZoneOffset;
    public final int duration;
    public final ItemKey item;
    public final int flags;

    public ActivityRecord(long date, int timeZoneOffset, int duration, ItemKey item, int flags) {
        this.date = date;
        this.timeZoneOffset = timeZoneOffset;
        this.duration = duration;
        this.item = item;
        this.flags = flags;
    }
}
