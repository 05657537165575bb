package app.di

import android.view.View
import app.ItemInfo

/**
 * ShortcutPreviewPage's row of one app that has shortcuts (ShortcutPreviewLoader's header): the app's
 * icon row (TextItem2, keyed by the app) whose click runs [onPick] (the loader's toggle of the page's
 * selected app) in place of a launch. The page shows the [shortcuts] of the group whose [packageUser]
 * (the app's package and user) it holds; [appEntry] is the app's item.
 */
class ShortcutGroupItem(
    private val onPick: (ShortcutGroupItem) -> Unit,
    val shortcuts: List<ItemInfo>,
    val appEntry: ItemInfo
) : TextItem2(0, appEntry, 0L, null, 13) {
    val packageUser: AppKey get() = appEntry.itemType

    /** What the loader's toggle compares with the page's selected app. */
    val key: AppKey get() = packageUser

    /** The loader orders the headers as the app list orders its sections: by the app's section. */
    val kind: Dimension get() = style

    override fun onClick(callback: ActionCallback?, holder: ItemViewHolder?, view: View?) {
        onPick(this)
    }
}
