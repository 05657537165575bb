package app.di

import android.view.View
import app.ItemInfo

/**
 * FavoritesWidgetPreview's row of one app that has widgets (UsageOrderingLambda's header): the app's icon row
 * (TextItem2, keyed by the app) whose click runs [onPick] (the page's toggle of its selected app) in place of a
 * launch. The page lists the [widgets] of the group whose [packageName] it holds; [provider] is the app's item.
 * A suggested group (one of the apps whose widgets are most used) is led by the suggestions' [header].
 */
class WidgetGroup(
    private val onPick: (WidgetGroup) -> Unit,
    val provider: ItemInfo,
    widgets: List<WidgetItem>?,
    val header: ListItem?,
) : TextItem2(0, provider, 0L, null, 13) {
    val widgets: List<WidgetItem> = widgets.orEmpty()

    /** What the page compares with its selected app: the app's package and user. */
    val packageName: AppKey get() = provider.itemType

    /** The groups are ordered as the app list orders its sections: by the app's section. */
    val position: Dimension get() = style

    override fun onClick(callback: ActionCallback?, holder: ItemViewHolder?, view: View?) {
        onPick(this)
    }
}
