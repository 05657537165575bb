package app.di

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The phone-use estimate of the yearly usage page (ListSelection's third part, PhoneUsageCards' `estimator`): the
 * durations of the activity records (Oc rows) of a time range, summed. The records cover only the time that the
 * launcher saw, so it is an estimate; the page's notice names the dates they cover (DialogHost2.yearRangeLabel).
 */
class ScreenState(private val database: Database) {
    suspend fun estimate(range: TimeRange): PhoneUse = withContext(Dispatchers.IO) {
        PhoneUse(database.saveMetadata.listInRange(range.start, range.end).sumOf { it.duration.toLong() })
    }

    /** The phone use of a range: its length in milliseconds. */
    class PhoneUse(val durationMillis: Long)
}
