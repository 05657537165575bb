package app;

/**
 * The time-stamped rows of Database.getSaveListener(): read by time range (the usage report)
 * and aged out by DatabaseCleaner. Its members come with the callers that use them.
 */
public abstract class SaveListener {

    /** Stores one row (a screen session of ScreenStateTracker). */
    public abstract void insert(app.di.ActivityEntity entry);

    /** The summed durations of the rows that start in [start, end] (wall-clock milliseconds). */
    public abstract long sumDuration(long start, long end);

    /** The rows that start in [start, end] (wall-clock milliseconds), oldest first: the usage report's activities. */
    public abstract java.util.List<app.di.ActivityEntity> between(long start, long end);

    /** Deletes the rows dated before the given time (milliseconds). */
    public abstract void deleteBefore(long time);
}
