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
import org.junit.Assert.fail
import org.junit.Test
import dralalio.launcher.util.ClientIsOutdatedException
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
            override suspend fun refreshSession() = error("no session calls in the app tag tests")
            override suspend fun verifyPurchase(purchaseInfo: PurchaseInfo) = error("no purchases in the app tag tests")
        }
        return AppSearchRepository(session, ApiClient(context, Json, ExpiredBuild), table, ClockSource(context, prefs))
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
    fun anExpiredBuildAsksTheServerNothingAndStoresNothing() = runBlocking {
        server.addAppInfo("com.example.mail", listOf("com.example.inbox"), listOf("email"))
        val repository = repository()
        try {
            repository.collectTitles("com.example.mail")
            fail("an outdated build asked the backend")
        } catch (expected: ClientIsOutdatedException) {
        }
        assertTrue(server.requests.isEmpty())
        assertTrue(table.getSimilarApps("com.example.mail").isEmpty())
    }
}
