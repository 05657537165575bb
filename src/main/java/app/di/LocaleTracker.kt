/*
 * Detects changes to the system locale list or SDK level by comparing a key built from them with
 * one stored in shared preferences. When the keys differ, it notifies registered listeners. It
 * registers itself with notifications at construction, so locale-changed broadcasts reaching
 * onReceive trigger the check.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocaleTracker(
    val context: Context,
    val preferences: SharedPreferences,
    val scope: CoroutineScope,
    notifications: ImageLoader
): AnalyticsTracker, ImageLoader.Listener {
    override val listeners = SuspendList<AnalyticsTracker.LifecycleCompanion>()
    init {
        @Suppress("LeakingThis")
        notifications.addListener(this)
    }

    @Suppress("DEPRECATION")
    fun currentLocaleKey(): String {
        val configuration = context.resources.configuration
        // On API 24 and above every configured locale is used, with English if the list is empty;
        // older versions use the single deprecated locale.
        val activeLocales = when {
            BuildFlags.isApi24 -> List(configuration.locales.size()) { configuration.locales[it] }
                .ifEmpty { listOf(Locale.ENGLISH) }
            else -> listOf(configuration.locale)
        }
        // For example, locales en-US and de-DE on SDK 33 give "en-US,de-DE-33-1".
        return activeLocales.joinToString(",", transform = Locale::toLanguageTag) + "-${Build.VERSION.SDK_INT}-1"
    }

    override fun refreshLocaleState() {
        var lastValue = preferences.getString("dralalio.launcher.key.SYSTEM_STATE", null)
        // On the first run the current key is stored, so that check always matches and notifies no
        // one.
        if (lastValue == null) {
            lastValue = currentLocaleKey()
            preferences.edit {
                putString("dralalio.launcher.key.SYSTEM_STATE", lastValue)
            }
        }
        val keyValue = currentLocaleKey()
        if (lastValue == keyValue) {
            return
        }
        // Listeners run in reverse order before the new key is saved, so if this coroutine stops
        // early the old key remains and the next check notifies again.
        scope.launch {
            listeners.forEachReversedSuspend {
                it.onStateChanged()
            }
            preferences.edit {
                putString("dralalio.launcher.key.SYSTEM_STATE", keyValue)
            }
        }
    }

    override fun onReceive(intent: Intent, action: String) {
        // Any other action is ignored.
        when (action) {
            Intent.ACTION_LOCALE_CHANGED -> {
                refreshLocaleState()
            }
        }
    }

    companion object
}
