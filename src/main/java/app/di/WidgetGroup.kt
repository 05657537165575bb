package app.di

import android.graphics.drawable.Drawable
import android.view.View
import app.ItemInfo

/**
 * FavoritesWidgetPreview's row of one app that has widgets (UsageOrderingLambda's header): the app's icon, its
 * [title] and [subtitle] (view type 21), keyed by the app; its click runs [onPick] (the page's toggle of its selected
 * app) in place of a launch. The page lists the [widgets] of the group whose [packageName] it holds; [provider] is
 * the app's item. A suggested group (an app whose widgets are among the most used) says so with the suggestions'
 * [header] in place of its subtitle, and has an id of its own (its app is listed among all apps too).
 */
class WidgetGroup(
    private val onPick: (WidgetGroup) -> Unit,
    val provider: ItemInfo,
    widgets: List<WidgetItem>?,
    private val title: (ItemInfo) -> CharSequence,
    private val subtitle: (Int) -> CharSequence,
    private val header: WidgetSuggestionsHeader?,
) : TextItem2(21, provider, if (header == null) provider.key.toLong() else IdGenerator.nextId(), null, 8) {
    val widgets: List<WidgetItem> = widgets.orEmpty()

    /** What the page compares with its selected app: the app's package and user. */
    val packageName: AppKey get() = provider.itemType

    /** The groups are ordered as the app list orders its sections: by the app's section. */
    val position: Dimension get() = style

    override fun getViewType(): Int = 21

    override fun onClick(callback: ActionCallback?, holder: ItemViewHolder?, view: View?) {
        onPick(this)
    }

    override fun bindContent(holder: ItemViewHolder) {
        require(holder is SecondaryTextTileHolder)
        holder.titleView.text = title(provider)
        holder.textView.text = header?.title ?: subtitle(widgets.size)
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(header?.icon, null, null, null)
        holder.textView.visibility = View.VISIBLE
        holder.bindItem(provider)
    }
}

/** What leads a suggested app's row in the widget picker (FavoritesWidgetPreview's suggestions header). */
class WidgetSuggestionsHeader(val icon: Drawable?, val title: String)
