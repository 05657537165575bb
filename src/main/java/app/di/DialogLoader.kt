/*
 * Builds the change-icon dialog for one item. collect gathers candidate icons on
 * Dispatchers.Default through filterDialogs, then passes them to a new ChangeIconDialog together
 * with this loader, the repository, the dialog payload and curatedResName. filterDialogs needs
 * icon pack info from iconPackHelper before it can ask iconLoaderInternal for icons matching the
 * request. For shortcut requests, it then removes the icons of one package.
 */
package app.di

import app.DataRepository
import app.HomePresenter
import app.ItemInfo
import dralalio.launcher.dialog.BaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di.IconPackInfo as IconPackUtils
import app.di.LocationSource as ShortcutComponentData

class DialogLoader(
    val request: ItemInfo,
    val iconMap: IconPackUtils,
    val collector: DataRepository,
    val appData: HomePresenter,
    val dialogBuilder: BaseDialog.DialogPayload,
    val curatedResName: CacheServiceImpl,
    val iconLoaderInternal: AppRepository2,
    val iconPackHelper: CoroutineScopeHolder,
    val iconLoaderExternal: LoaderHolder,
    val scope: CoroutineScope
) : AbstractCollector() {

    /** The repository the change-icon sheet's buttons act through (LoadLayoutContinuation's source). */
    val source: DataRepository get() = collector

    /** The home the sheet was opened from (LoadLayoutContinuation's context). */
    val context: HomePresenter get() = appData

    override suspend fun collect(
        context: DialogHostContext
    ): BaseDialog<out AbstractCollector> {
        val packs = withContext(Dispatchers.Default) {
            // toList copies whatever collection filterDialogs returns, so the dialog holds a fixed
            // list.
            filterDialogs().toList()
        }
        return ChangeIconDialog(
            context,
            this,
            collector,
            dialogBuilder,
            curatedResName,
            packs
        )
    }

    suspend fun filterDialogs(): Collection<ActivityIconRequest> {
        // When no icon pack info loads, the result is an empty list, and the dialog still opens
        // with no packs.
        val installedInfo = iconPackHelper.loadIconPackInfo()
            ?: return emptyList()
        val systemIconPacks = installedInfo.iconMap
        val iconsForSearch = iconLoaderInternal.observeChanges(request, installedInfo)

        // For shortcuts, leave out the icons of the package the icon map resolves for them
        val excludedPackage = if (request is ShortcutComponentData) {
            // The package is looked up by the shortcut component's flatName in the loaded pack
            // info's icon map, not in the iconMap field.
            systemIconPacks.getIconPackage(request.component.flatName)
        } else null

        // A null package, for a non-shortcut or an unresolved component, keeps every icon.
        if (excludedPackage != null) {
            return iconsForSearch.filter { it.packageName != excludedPackage }
        }
        return iconsForSearch
    }
}
