package app.di

import android.content.SharedPreferences
import java.util.Calendar

/**
 * The yearly phone use review (its settings entry, the new year tip, the usage cards): the year it
 * covers and that year's span. Built by PreferencesSourceFactory from the search settings, the
 * preferences, the channel bus and the remote settings (its PreferenceReader).
 */
class PreferencesStore(
    val settingsStore: SettingsStore,
    val preferences: SharedPreferences,
    val eventBus: EventBus,
    val remoteSettings: SettingsReader,
) {
    /**
     * Whether the review of the current year is offered (the settings' yearly usage entry): in its
     * last month, when the year is nearly over.
     */
    fun isEnabled(): Boolean = Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER

    /** The same check under the name the new year tip (NewYearUsageTip) asks it by. */
    fun isNewYearEnabled(): Boolean = isEnabled()

    companion object {
        /** The calendar year now, on the device's clock and time zone. */
        @JvmStatic
        fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

        /** From 1 January 00:00 of [year] to 1 January 00:00 of the next year, local time. */
        @JvmStatic
        fun yearRange(year: Int): TimeRange {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, Calendar.JANUARY, 1)
            val start = calendar.timeInMillis
            calendar.add(Calendar.YEAR, 1)
            return TimeRange(start, calendar.timeInMillis)
        }
    }
}
