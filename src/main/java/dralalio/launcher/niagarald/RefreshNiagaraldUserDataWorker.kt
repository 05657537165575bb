/*
 * Refreshes the current session token in the background when it is due, running on the IO
 * dispatcher. With no token it logs an analytics event and fails; a token that is still fresh
 * yields a retry; otherwise it calls refresh.
 */
package dralalio.launcher.niagarald

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import app.di.AppDispatchers as CacheIndex
import app.di.RemoteConfig as SettingsStore
import app.di.isExpired
import kotlinx.coroutines.Dispatchers
import app.di.DatabaseLog
import dralalio.launcher.util.VeException
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefreshNiagaraldUserDataWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {
    /**
     * Koin's inject resolves both fields lazily on first use, so WorkManager can build the worker
     * with only its two constructor arguments.
     */
    private val sessionService by inject<CacheIndex>()
    private val settingsStore by inject<SettingsStore>()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val token = sessionService.currentSource()?.token
            if (token == null) {
                FirebaseAnalytics.getInstance(applicationContext).logEvent("NiagaraldUserDataRefreshWork.Periodically", null)
                return@withContext Result.failure()
            }

            // A refresh is due when the token has expired or its last refresh lies outside the configured interval
            val isExpired = if (token.isExpired()) {
                true
            } else {
                val mills = System.currentTimeMillis()
                val interval = token.issuedAt?.time
                val userDataRefreshInterval = settingsStore
                    .getLong("niagarald_jwt_refresh_interval") ?: 86_400_000L
                // A missing or future issuedAt counts as due. Issued at 1,000 with now at 50,000
                // and the default interval is not due.
                if (interval == null || interval > mills || mills > interval + userDataRefreshInterval) {
                    true
                } else {
                    false
                }
            }

            if (!isExpired) {
                // A fresh token returns retry, not success, so WorkManager runs the job again
                // under its backoff policy.
                return@withContext Result.retry()
            }

            try {
                sessionService.refresh()
                Result.success()
            } catch (e: VeException) {
                DatabaseLog.logError(e)
                Result.retry()
            }
        }
    }
}
