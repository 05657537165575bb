package app.di

import android.content.Context
import androidx.room.Room
import com.auth0.android.jwt.JWT
import java.util.UUID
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
import dralalio.launcher.savesystem.Database
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J43: an app's tags and similar apps come from the backend (local server) once and are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppTagsTest {
    private lateinit var server: SearchServer
    private lateinit var database: Database
    private lateinit var table: StreamSink
    // A session as the backend hands one out: its token's parts are base64url JSON (unsigned here).
    private var account: SourceRepository? = SourceRepository(
        UUID.fromString("00000000-0000-0000-0000-000000000001"), "user@example.com", "session-1",
        AccessFlags(false, false, false), JWT("eyJhbGciOiJub25lIn0.eyJpc3MiOiJsYXVuY2hlci1iYWNrZW5kIn0.c2ln"),
    )


    private fun repository(): AppSearchRepository {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("tags-test", Context.MODE_PRIVATE)
        val session = object : AppDispatchers {
            override fun currentAccount() = account
            override suspend fun refreshSession() = error("no session calls in the app tag tests")
            override suspend fun verifyPurchase(purchaseInfo: PurchaseInfo) = error("no purchases in the app tag tests")
            override val needsReauthentication = false
            override fun clearReauthFlag() = error("no session calls in the app tag tests")
            override fun getStatus() = account?.access ?: AccessFlags(false, false, false)
            override fun getUserData() = account
            override fun getStateFlow() = SuspendList<AppDispatchers.UserDataUpdate>()
            override suspend fun signOut(force: Boolean) = error("no session calls in the app tag tests")
            override suspend fun syncLocales(target: String, overrideOldLocales: Boolean) = error("no session calls in the app tag tests")
            override suspend fun exchangeToken(email: String, token: String) = error("no session calls in the app tag tests")
        }
        return AppSearchRepository(session, ApiClient(context, Json, ExpiredBuild), table, ClockSource(context, prefs))
    }

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java).build()
        table = database.saveIndex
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
