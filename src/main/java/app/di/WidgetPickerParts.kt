package app.di

import app.ItemInfo

/*
 * The widget picker page's names (FavoritesWidgetPreview, UsageOrderingLambda, WidgetItemHolder, WidgetCreationAction,
 * PositionComparator) for members that stand in the project under other names or follow from the ones there.
 */

/** What a widget row belongs to: the app whose widgets the group lists (its group row's item). */
typealias WidgetProvider = ItemInfo

/** The list's row holder, as the picker's rows name it. */
typealias WidgetViewHolder = ItemViewHolder

/** A widget's preview as the system draws it from the provider's layout: the framework's host view. */
typealias WidgetPreviewView = android.appwidget.AppWidgetHostView

/** The holder of a widget's preview row (view type 16). */
typealias WidgetPreviewViewHolder = WidgetPreviewHolder

/** The provider's info of a widget item. */
val WidgetItem.widgetInfo: android.appwidget.AppWidgetProviderInfo
    get() = providerInfo

/** The scale of the previews: the screen's density, as the dimensions manager keeps it. */
fun DialogPresenter.density(): Float = (this as ColorPalette2).density

/** Kotlin's coerceIn. */
fun Int.clamp(min: Int, max: Int): Int = coerceIn(min, max)

/** A dimension resource in whole pixels. */
fun android.content.Context.resolveDimen(dimenRes: Int): Int = DimenUtils.getPixelSize(this, dimenRes)

/**
 * A picker row that belongs to a widget provider's group: [bind] is the list's onBind, [getProvider] the app of its
 * group.
 */
abstract class ItemHolderBase(viewType: Int) : ListItem(viewType) {
    abstract fun bind(holder: ItemViewHolder)

    override fun onBind(holder: ItemViewHolder) = bind(holder)

    abstract fun getProvider(): WidgetProvider
}
