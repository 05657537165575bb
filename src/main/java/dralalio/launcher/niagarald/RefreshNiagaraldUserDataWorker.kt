package dralalio.launcher.niagarald

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.di.Analytics
import app.di.CacheIndex
import app.di.SettingsStore
import app.di.isExpired
import app.di.UhMde95wTgiE2o
import app.di.rKe7iyg3VgSNy
import dralalio.launcher.util.VeException
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin, so the worker needs only the standard WorkManager constructor.
 */
class RefreshNiagaraldUserDataWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {
    private val sessionService by inject<CacheIndex>()
    private val settingsStore by inject<SettingsStore>()

    override suspend fun doWork(): Result {
        return withContext(UhMde95wTgiE2o.UHR4ukliiVgwo99Zfp) {
            // A missing source or token skips the staleness check and returns early after logging.
            val token = sessionService.currentSource()?.token
            if (token == null) {
                Analytics[applicationContext].logEvent("NiagaraldUserDataRefreshWork.Periodically")
                return@withContext Result.r149WDriTxXvcP8XmmYPq_2()
            }

            // A refresh is due when the token has expired or its last refresh lies outside the configured interval
            val isExpired = if (token.isExpired()) {
                true
            } else {
                val mills = System.currentTimeMillis()
                val interval = token.timestamps.refreshedAt?.time
                val userDataRefreshInterval = settingsStore
                    .getLong("niagarald_jwt_refresh_interval") ?: 86_400_000L
                // Due when refreshedAt is missing, lies in the future (clock moved back), or is
                // older than the interval. With the 86_400_000 ms (24 h) default, a token
                // refreshed at t is due after t + 86_400_000.
                if (interval == null || interval > mills || mills > interval + userDataRefreshInterval) {
                    true
                } else {
                    false
                }
            }

            if (!isExpired) {
                return@withContext Result.qSmlSEUs8TD3fN4ugtVLcvwgIb()
            }

            // Only VeException is caught and reported; any other exception escapes doWork.
            try {
                sessionService.refresh()
                Result.DN6ZtmAkkfRECtcZoVRTBwHhcNrch_2()
            } catch (e: VeException) {
                rKe7iyg3VgSNy.pNsrhlgC0OpcKiW(e)
                Result.qSmlSEUs8TD3fN4ugtVLcvwgIb()
            }
        }
    }
}
