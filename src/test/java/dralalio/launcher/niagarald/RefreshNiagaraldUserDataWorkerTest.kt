package dralalio.launcher.niagarald

import android.content.Context
import android.util.Base64
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AccessFlags
import app.di.AccountInfo
import app.di.AppDispatchers
import app.di.PurchaseInfo
import app.di.RemoteConfig
import app.di.SourceRepository
import app.di.SuspendList
import com.auth0.android.jwt.JWT
import com.google.common.util.concurrent.ListenableFuture
import dralalio.launcher.util.VeException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executor

/** J76: the periodic account data refresh (WorkScheduler.refreshNiagaraldUserData schedules it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RefreshNiagaraldUserDataWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The account session service with one stored session; refreshing may fail with [failure]. */
    private class Sessions(val session: SourceRepository?, val failure: VeException? = null) : AppDispatchers {
        var refreshes = 0

        override fun currentAccount(): AccountInfo? = null

        override suspend fun refreshSession() {
            refreshes++
            failure?.let { throw it }
        }

        override suspend fun verifyPurchase(purchaseInfo: PurchaseInfo) = throw UnsupportedOperationException()

        override val needsReauthentication: Boolean = false

        override fun clearReauthFlag() = Unit

        override fun getStatus(): AccessFlags = AccessFlags(false, false, false)

        override fun getUserData(): SourceRepository? = session

        override fun getStateFlow(): SuspendList<AppDispatchers.UserDataUpdate> = SuspendList()

        override suspend fun signOut(force: Boolean): Boolean = true

        override suspend fun syncLocales(target: String, overrideOldLocales: Boolean) = Unit

        override suspend fun exchangeToken(email: String, token: String): SourceRepository =
            throw UnsupportedOperationException()
    }

    private fun base64(json: String): String =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    /** A session whose token was issued [issuedAgoMs] ago and expires in [expiresInMs]. */
    private fun session(issuedAgoMs: Long, expiresInMs: Long): SourceRepository {
        val now = System.currentTimeMillis()
        val payload = """{"iat":${(now - issuedAgoMs) / 1000},"exp":${(now + expiresInMs) / 1000}}"""
        val token = JWT(base64("""{"alg":"none"}""") + "." + base64(payload) + ".c2ln")
        return SourceRepository(UUID.randomUUID(), "a@example.com", "session", AccessFlags(false, false, false), token)
    }

    private fun run(sessions: Sessions): ListenableWorker.Result {
        startKoin {
            modules(module {
                single<AppDispatchers> { sessions }
                single { RemoteConfig(context) }
            })
        }
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            object : ProgressUpdater {
                override fun updateProgress(context: Context, id: UUID, data: Data): ListenableFuture<Void> =
                    throw UnsupportedOperationException()
            },
            object : ForegroundUpdater {
                override fun setForegroundAsync(context: Context, id: UUID, info: ForegroundInfo): ListenableFuture<Void> =
                    throw UnsupportedOperationException()
            },
        )
        return runBlocking { RefreshNiagaraldUserDataWorker(context, parameters).doWork() }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSessionRefreshedWithinTheIntervalIsNotRefreshed() {
        val sessions = Sessions(session(issuedAgoMs = 60_000L, expiresInMs = 3_600_000L))
        assertEquals(ListenableWorker.Result.retry(), run(sessions))
        assertEquals(0, sessions.refreshes)
    }

    @Test
    fun aSessionOlderThanADayIsRefreshed() {
        val sessions = Sessions(session(issuedAgoMs = 2 * 86_400_000L, expiresInMs = 3_600_000L))
        assertEquals(ListenableWorker.Result.success(), run(sessions))
        assertEquals(1, sessions.refreshes)
    }

    @Test
    fun anExpiredSessionWhoseRefreshFailsIsTriedAgainLater() {
        val sessions = Sessions(session(issuedAgoMs = 60_000L, expiresInMs = -60_000L), VeException(3, IOException("offline")))
        assertEquals(ListenableWorker.Result.retry(), run(sessions))
        assertTrue(sessions.refreshes == 1)
    }
}
