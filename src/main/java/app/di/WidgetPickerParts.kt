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

/** What a click on a widget row starts in the page's scope (WidgetPreviewClickTask: WidgetCreationAction). */
typealias InputAction = suspend (kotlinx.coroutines.CoroutineScope) -> Unit

/** The app's item of [key] (the app list's lookup). */
fun ShortcutStore.resolveAppInfo(key: AppKey): ItemInfo? = findItem(key)

/** The section's rows' scrollbar entries. */
val ScrollbarSection.headers: List<ScrollbarSection.Entry>
    get() = getResult()

/** The height of the spacer that leads a page's rows: the room for the toolbar. */
fun ColorPalette2.rowHeight(): Int = toolbarSpace

/**
 * The widgets of [app], or those of every app that has widgets, for every profile, when [app] is null (an app's
 * widgets numbered after the previous app's), from [startId] on.
 */
fun DialogOptions.getWidgets(app: AppKey?, startId: Int): List<WidgetItem> {
    val context: android.content.Context = org.koin.core.context.GlobalContext.get().get()
    val apps = LinkedHashSet<AppKey>()
    if (app != null) {
        apps.add(app)
    } else {
        val appWidgetManager = android.appwidget.AppWidgetManager.getInstance(context)
        for (user in context.getSystemService(android.os.UserManager::class.java).userProfiles) {
            for (info in appWidgetManager.getInstalledProvidersForProfile(user)) {
                apps.add(AppKey(info.provider.packageName, user))
            }
        }
    }
    val widgets = ArrayList<WidgetItem>()
    for (key in apps) {
        widgets.addAll(buildWidgetItems(key, startId + widgets.size))
    }
    return widgets
}

/** Kotlin's in-place sorts of a list the caller built (a mutable one). */
object ListSorter {
    @Suppress("UNCHECKED_CAST")
    fun <T> sort(list: List<T>) = java.util.Collections.sort(list as MutableList<T>, null)

    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}

/** Orders an app's usage weights from the highest down. */
class ValueComparator : Comparator<Pair<AppKey, Double>> {
    override fun compare(o1: Pair<AppKey, Double>, o2: Pair<AppKey, Double>): Int = o2.second.compareTo(o1.second)
}

/** Puts three packages' usage weights ([first] for [firstPackage], ...) into [usages]. */
fun putUsages(
    first: Double, usages: MutableMap<String, Double>, firstPackage: String,
    second: Double, secondPackage: String,
    third: Double, thirdPackage: String,
) {
    usages[firstPackage] = first
    usages[secondPackage] = second
    usages[thirdPackage] = third
}

/** The app row's click: opens the app's widgets, or closes them when they show. */
internal fun FavoritesWidgetPreview.onClickHeaderHsi(group: WidgetGroup) {
    packageFilter = if (group.packageName == packageFilter) null else group.packageName
    launchUpdate()
}

/** The home's screens (the page switches back through them). */
internal fun FavoritesWidgetPreview.widgetController(): app.HomePresenter = screenManager

/** Shows [screen] again (the one the picker was opened over), now that the widget was added. */
fun app.HomePresenter.bindWidget(screen: AppModule) = applyState(screen)

/** Creates the picked widget into [feed] (Storage.createWidget). */
suspend fun Storage.write(item: WidgetItem, feed: Feed, options: android.os.Bundle?, stackable: Boolean,
                          dialogOptions: DialogOptions.Callback?): LauncherWidgetView =
    createWidget(item, feed, options, stackable, dialogOptions)
