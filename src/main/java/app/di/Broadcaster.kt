package app.di

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ItemInfo
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException

/**
 * The catalogue of the launcher's own actions as items (key type 6, the id the action type): the
 * model asks it for the rows it loads, the search page and the favourites editor for the rows they
 * offer. One item per id, made on first use and kept, so every list holds the same item for an id.
 * The ids are those handleSystemAction switches on: 1 the search, 2 the calendar, 3 voice input,
 * 4 the Google text search, 6 the Google app, 7 the lock screen, 16 and 17 the work profile's quiet
 * mode on and off, 20 the bottom sheet, 21 the settings, 24 the pop-up, 90 the coin flip.
 */
class Broadcaster(private val payload: ItemInfo.Payload) {

    private val items = HashMap<Int, SettingsItem>()

    /** The item of action [id]. */
    fun getItem(id: Int): SettingsItem = synchronized(items) {
        items.getOrPut(id) { createItem(id) }
    }

    /** Drops the kept item of action [id] and gives it, or null when none was made: the next [getItem] makes it anew. */
    fun remove(id: Int): SettingsItem? = synchronized(items) { items.remove(id) }

    /** The item of action [id] (the favourites editor's name for [getItem]). */
    fun itemFor(id: Int): SettingsItem = getItem(id)

    /** The item of action [id] (the search page's name for [getItem]). */
    fun getString(id: Int): SettingsItem = getItem(id)

    /**
     * A new item of action [id], not the kept one (the debug command "googlequicksearch" adds one
     * to the FAB's model through FabController's catalogue, ItemHolderHost's `itemSource`).
     */
    fun createItem(id: Int): SettingsItem = when (id) {
        1 -> item(id, R.string.launcher_action_search, R.drawable.ic_search_24dp)
        2 -> item(id, R.string.pref_home_widget_calendar, R.drawable.ic_calendar_24dp)
        3 -> item(id, R.string.launcher_action_voice, R.drawable.ic_microphone)
        4 -> item(id, R.string.launcher_action_google_search, R.drawable.ic_google)
        6 -> item(id, R.string.pref_google, R.drawable.ic_google)
        7 -> item(id, R.string.launcher_action_lock_screen, R.drawable.ic_power_settings_24dp)
        16 -> item(id, R.string.launcher_action_pause_work_apps, R.drawable.ic_switch_on_24dp)
        17 -> item(id, R.string.launcher_action_resume_work_apps, R.drawable.ic_switch_on_24dp)
        20 -> item(id, R.string.launcher_action_bottom_sheet, R.drawable.ic_expand_less_24dp)
        21 -> item(id, R.string.pref_title, R.drawable.settings_gear)
        24 -> item(id, R.string.launcher_action_pop_up, R.drawable.ic_pop_up)
        90 -> item(id, R.string.launcher_action_coin_flip, R.drawable.ic_circle_24dp)
        else -> throw SwitchCaseException(id)
    }

    private fun item(id: Int, @StringRes titleRes: Int, @DrawableRes iconRes: Int): SettingsItem =
        SettingsItem(id, payload.context.getString(titleRes), iconRes, payload)
}
