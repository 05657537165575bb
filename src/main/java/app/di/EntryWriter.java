package app.di;

import java.util.ArrayList;

/**
 * The time-stamped rows of Database.getSaveMetadata(): read by time range (MostUsedAppsTask,
 * the usage report) and aged out by DatabaseCleaner. ActivityRecordDao (table Oc) is its Room
 * implementation (the first commit named its type SaveSlotClock there).
 */
public abstract class EntryWriter {

    /** The rows dated from {@code from} to {@code to}, both included, oldest first. */
    public abstract ActivityRecord[] getInRange(long from, long to);

    /** The same rows as {@link #getInRange}, as a list. */
    public abstract ArrayList<ActivityRecord> listInRange(long from, long to);

    /** The first row of the range, or null when there is none. */
    public abstract ActivityRecord getFirstInRange(long from, long to);

    /** The last row of the range, or null when there is none. */
    public abstract ActivityRecord getLastInRange(long from, long to);

    public abstract void insert(ActivityRecord record);

    /** Deletes the rows dated before the given time (milliseconds). */
    public abstract void deleteBefore(long time);

    /** Sets the item of every row about the given item to the unknown item (id 0). */
    public abstract void setItemWithUnknownItemId(int itemType, int itemId);

    /** Deletes every row. */
    public abstract void reset();
}
