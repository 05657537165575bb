package app.di

import app.HomePresenter
import app.ItemInfo

/**
 * Logs that the user opened a home item (ItemEventHandler: the open counters and the activity
 * record that the most-used apps and the usage stats read). Each item holds it as its launch
 * logger.
 */
interface DialogController {
    /** The item [appItem] was opened from the row [event] (null: from no row) of the home screen [itemsView]. */
    fun handleEvent(itemsView: HomePresenter, appItem: ItemInfo, event: DisplayItem?, extraFlags: Int)
}
