package app.di

import android.view.View
import app.ItemInfo

/**
 * ShortcutPreviewPage's row of one shortcut of an expanded app: the shortcut's icon row (TextItem2,
 * keyed by the shortcut) whose click runs [onPick] (the page's PreviewClickFunction) in place of a
 * launch. [app] is the app the shortcut belongs to.
 */
class ShortcutPreviewItem(
    val shortcut: ItemInfo,
    val app: ItemInfo,
    private val onPick: (ShortcutPreviewItem) -> Any?
) : TextItem2(0, shortcut, 0L, null, 13) {

    override fun onClick(callback: ActionCallback?, holder: ItemViewHolder?, view: View?) {
        onPick(this)
    }
}

/**
 * A picked shortcut: the page goes back to the app list it was opened from (its parent, which
 * enters again with a new scope: its old one ended when it left), and there the shortcut is selected
 * as a user's pick (AppListBase.onResult with the list's selection group).
 */
fun ShortcutPreviewPage.onClickShortcutPreviewHsi(item: ShortcutPreviewItem) {
    val list = parent as AppListBase
    isAttachedToParent()
    list.onResult(item.shortcut, true, list.selectionGroup)
}
