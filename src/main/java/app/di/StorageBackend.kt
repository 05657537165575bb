package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Locale

/**
 * The weather settings as the app's preferences keep them: whether the weather is on, the place
 * (fixed or found on the device), its name and when it was found, the units and the language of
 * the forecasts. The language follows the device's locales until one is chosen; it is worked out
 * again when the locale tracker reports a change.
 */
class StorageBackend(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val localeTracker: AnalyticsTracker,
    private val appState: AppRegistry,
) : ProcessSession, AnalyticsTracker.LifecycleCompanion {

    private var deviceLanguage = languageOf(deviceLocale())

    init {
        localeTracker.listeners.addItem(this)
    }

    override suspend fun onStateChanged() {
        deviceLanguage = languageOf(deviceLocale())
    }

    private fun deviceLocale(): Locale = context.resources.configuration.locales[0]

    /** Stops following the device's locales. */
    override fun close() {
        localeTracker.listeners.removeItem(this)
    }

    /** The weather is on: switched on in the settings and Pro unlocked. */
    override fun isClosed(): Boolean =
        preferences.getBoolean(KEY_ENABLED, false) && appState.isFontSelected()

    /** Keeps the place; [batch] is true when the device found it (the place then follows the device). */
    override fun write(request: CityResult, batch: Boolean) {
        preferences.edit {
            putFloat(KEY_LAT, request.coordinates.latitude)
            putFloat(KEY_LONG, request.coordinates.longitude)
            putBoolean(KEY_IS_DYNAMIC, batch)
            putLong(KEY_TIMESTAMP, System.currentTimeMillis())
            val address = request.address
            val name = address?.locality ?: address?.subAdminArea ?: address?.adminArea
            if (name != null) putString(KEY_NAME, name) else remove(KEY_NAME)
        }
    }

    /** Forgets a place that the device found and can't find again; a fixed place stays. */
    override fun flush() {
        if (!isReady()) return
        preferences.edit {
            remove(KEY_LAT)
            remove(KEY_LONG)
            remove(KEY_NAME)
            remove(KEY_TIMESTAMP)
        }
    }

    /** When the place was last found or set, 0 if never. */
    override fun getTimeout(): Long = preferences.getLong(KEY_TIMESTAMP, 0L)

    override fun getStream(): GeoLocation? {
        if (!preferences.contains(KEY_LAT) || !preferences.contains(KEY_LONG)) return null
        return GeoLocation(preferences.getFloat(KEY_LAT, 0f), preferences.getFloat(KEY_LONG, 0f))
    }

    /** Metric units, unless chosen otherwise; by default all but the few countries on imperial ones. */
    override fun isRunning(): Boolean = preferences.getBoolean(
        KEY_METRIC,
        deviceLocale().country !in IMPERIAL_COUNTRIES
    )

    /** The place follows the device's location. */
    override fun isReady(): Boolean = preferences.getBoolean(KEY_IS_DYNAMIC, false)

    /** The language code of the forecasts: the chosen one, else the device's. */
    override fun getName(): String = getPath() ?: deviceLanguage

    /** The language chosen in the settings, null to follow the device. */
    override fun getPath(): String? = preferences.getString(KEY_LANGUAGE, null)

    companion object {
        const val KEY_ENABLED = "dralalio.launcher.key.WEATHER_ENABLED"
        const val KEY_LAT = "dralalio.launcher.key.WEATHER_LOCATION_LAT"
        const val KEY_LONG = "dralalio.launcher.key.WEATHER_LOCATION_LONG"
        const val KEY_NAME = "dralalio.launcher.key.WEATHER_LOCATION_NAME"
        const val KEY_IS_DYNAMIC = "dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC"
        const val KEY_TIMESTAMP = "dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP"
        const val KEY_METRIC = "dralalio.launcher.key.USE_METRIC_UNITS"
        const val KEY_LANGUAGE = "dralalio.launcher.key.WEATHER_LANGUAGE"

        private val IMPERIAL_COUNTRIES = setOf("US", "LR", "MM")

        /** The weather service's code for a locale: its own codes for a few languages, regions for Portuguese and Chinese. */
        fun languageOf(locale: Locale): String = when (val language = locale.language) {
            "pt" -> if (locale.country == "BR") "pt_br" else "pt"
            "zh" -> if (locale.country == "TW" || locale.country == "HK") "zh_tw" else "zh_cn"
            "cs" -> "cz"
            "ko" -> "kr"
            "sq" -> "al"
            "lv" -> "la"
            "" -> "en"
            else -> language
        }
    }
}
