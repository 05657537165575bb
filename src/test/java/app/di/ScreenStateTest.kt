package app.di

import androidx.room.Room
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The yearly usage page's phone-use estimate: the durations of the range's activity records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenStateTest {
    @Test
    fun theEstimateSumsTheRecordsOfTheRange() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
            .allowMainThreadQueries().build()
        db.saveMetadata.insert(ActivityRecord(1_000L, 0, 60_000, ItemKey(1, 0), 0))
        db.saveMetadata.insert(ActivityRecord(2_000L, 0, 30_000, ItemKey(2, 0), 0))
        db.saveMetadata.insert(ActivityRecord(9_000L, 0, 5_000, ItemKey(1, 0), 0))
        assertEquals(90_000L, ScreenState(db).estimate(TimeRange(0L, 5_000L)).durationMillis)
        db.close()
    }
}
