package app.di

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random
// The remote settings and the review flow's completion listener, as this file names them
import app.di.SettingsReader as SettingsStore
import app.di.EventForwarder as ReviewTaskListener
// The analytics service its definition (PreferencesStoreFactory) passes
import app.di.AnalyticsTracker2 as Analytics2Holder
// The home screen's presenter (AppListener): the page shown when the home screen stops (its itemsData is the page type)
import app.di.AppListener as PageModel

class RatePromptManager(
    val appCallbacks: AppLifecycle,
    val context: Context,
    val preferences: SharedPreferences,
    val settings: SettingsStore,
    val rateRepository: CacheStore,
    val analytics: Analytics2Holder,
    val scope: CoroutineScope,
) : CacheStore2 {

    val reviewManager = lazy(LazyThreadSafetyMode.NONE) {
        ReviewManagerFactory.create(context)
    }

    fun isPromptSuppressed(): Boolean {
        val now = System.currentTimeMillis()
        val lastPromptShownDate = preferences.getLong(LAST_RATE_PROMPT_SHOWN_DATE, 0L)
        if (now - lastPromptShownDate < RATE_PROMPT_FREQUENCY_MS) return true
        if (now - rateRepository.lastSetAsDefaultDate < 24 * 60 * 60 * 1000L) return true
        if (rateRepository.isBlacklisted) return true
        if (settings.getBoolean("show_rate_prompt") != true) return true
        return false
    }

    override fun setExpiryTime(page: PageModel) {
        if (isPromptSuppressed()) return
        val factor = settings.getDouble() ?: return
        if (factor <= 0.0) return
        if (Random.nextDouble() > factor) return
        scope.launch {
            val callbacks = appCallbacks.homeCallbacks()
            callbacks.awaitStop()
            val isHome = page.itemsData == PageType.HOME
            if (!isHome) return@launch
            load()
        }
    }

    override suspend fun load() {
        if (isPromptSuppressed()) return
        if (!rateRepository.refreshState(true)) return

        val reviewManager = reviewManager.value
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener(
            TaskExecutors.MAIN_THREAD,
            ReviewTaskListener(this)
        )
    }

    companion object {
        const val LAST_RATE_PROMPT_SHOWN_DATE = "dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"

        // Only show rate prompt at most once per month (30 days)
        private const val RATE_PROMPT_FREQUENCY_MS = 30 * 24 * 60 * 60 * 1000L
    }
}
