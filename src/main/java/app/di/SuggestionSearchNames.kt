package app.di

import android.content.ComponentName
import app.ItemInfo
import dralalio.launcher.dialog.DialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The names that the pack icon page's bodies (ComponentLookup, ComponentIconLoader, SetCustomIconReference) use.
 */

/** A drawable of the pack, as the page picks it (its name in the pack's drawable list). */
typealias IconRequest = IconPack.CategoryItem

/** A drawable of the pack, as the page's tiles hand it on. */
typealias CustomIconEntry = IconPack.CategoryItem

/** The name the page shows for a drawable. */
val IconPack.CategoryItem.iconName: String get() = name

/** The loaded info of [resources]' pack while it is the selected one (its appfilter's components), else null. */
operator fun CoroutineScopeHolder.get(resources: PackageResources): IconPackInfo? = getCachedIconPackInfo(resources)

/** The component each drawable stands for. */
val IconPackInfo.icons: Map<String, ComponentName> get() = componentNames

/** The component that [page]'s pack lists for the drawable [key] (ComponentLookup, run as kotlin runs a suspend lambda). */
@Suppress("UNCHECKED_CAST")
suspend fun resolveComponent(page: SuggestionSearchItem, key: String): ComponentName? = coroutineScope {
    (ComponentLookup(page, key, null) as suspend CoroutineScope.() -> ComponentName?).invoke(this)
}

/** The pack's drawable [key] as an icon request, or null when the pack has no drawable of that name. */
fun FavoriteItem.Companion.load(
    resources: PackageResources,
    key: String,
    packageName: String?,
    className: String?,
    placement: FavoriteItem.Placement?,
): FavoriteItem? = create(resources, key, packageName, className, placement)

/** Sets [request]'s icon on [target] (and stores it). */
suspend fun LoaderHolder.create(target: ItemInfo, request: AppIdentity?, loadMissingOnly: Boolean) =
    resetIconFor(target, request, loadMissingOnly)

/** The dialog's message text. */
fun DialogBuilder.showMessage(message: CharSequence) = setMessage(message)
