package app.di

import android.content.Context
import androidx.room.Room
import dralalio.launcher.stubs.SearchServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J43: an app's tags and similar apps come from the backend (local server) once and are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppTagsTest {
    private lateinit var server: SearchServer
    private lateinit var database: SimilarAppTestDb
    private lateinit var table: StreamSink
    private var account: AccountInfo? = AccountInfo("session-1")


    private fun repository(): AppSearchRepository {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("tags-test", Context.MODE_PRIVATE)
        val session = object : AppDispatchers {
            override fun currentAccount() = account
        }
        return AppSearchRepository(session, ApiClient(context, Json, CurrentBuild), table, ClockSource(context, prefs))
    }

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SimilarAppTestDb::class.java).build()
        table = SimilarAppDao(database)
        server = SearchServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
        database.close()
    }

    @Test
    fun tagsAndSimilarAppsAreFetchedOnceThenReadFromTheTable() = runBlocking {
        server.addAppInfo("com.example.mail", listOf("com.example.inbox", "com.example.post"), listOf("email", "productivity"))
        val repository = repository()

        assertEquals(listOf("email", "productivity"), repository.collectTitles("com.example.mail"))
        assertEquals(listOf("com.example.inbox", "com.example.post"), repository.collectSubtitles("com.example.mail"))

        assertEquals(1, server.requests.size)
        assertTrue(server.requests[0], server.requests[0].startsWith("/app-info?pkg=com.example.mail"))
        assertEquals(listOf(0, 0, 2, 2), table.getSimilarApps("com.example.mail").map { it.flags }.sorted())
    }

    @Test
    fun anAppTheServerHasNothingForIsRememberedAsEmpty() = runBlocking {
        server.addAppInfo("com.example.plain", emptyList(), emptyList())
        val repository = repository()
        assertTrue(repository.collectTitles("com.example.plain").isEmpty())
        assertTrue(repository.collectSubtitles("com.example.plain").isEmpty())
        assertEquals(1, server.requests.size)
        assertEquals(listOf(1), table.getSimilarApps("com.example.plain").map { it.flags })
    }

    @Test
    fun refusalsAndAMissingSessionGiveNothingAndStoreNothing() = runBlocking {
        val repository = repository()
        assertTrue(repository.collectTitles("com.example.unknown").isEmpty())
        assertTrue(repository.collectTitles("status:500").isEmpty())
        assertEquals(2, server.requests.size)

        account = AccountInfo(null)
        assertTrue(repository.collectTitles("com.example.other").isEmpty())
        assertEquals(2, server.requests.size)
        for (app in listOf("com.example.unknown", "status:500", "com.example.other")) {
            assertTrue(table.getSimilarApps(app).isEmpty())
        }
    }
}
