package app

/**
 * The time-stamped rows of Database.getSaveListener(): read by time range (the usage report)
 * and aged out by DatabaseCleaner. Its members come with the callers that use them.
 */
abstract class SaveListener {

    /** Stores one row (a screen session of ScreenStateTracker). */
    abstract suspend fun insert(entry: app.di.ActivityEntity)

    /** The summed durations of the rows that start in [start, end] (wall-clock milliseconds). */
    abstract suspend fun sumDuration(start: Long, end: Long): Long

    /** The rows that start in [start, end] (wall-clock milliseconds), oldest first: the usage report's activities. */
    abstract fun between(start: Long, end: Long): List<app.di.ActivityEntity>

    /** Deletes the rows dated before the given time (milliseconds). */
    abstract fun deleteBefore(time: Long)
}
