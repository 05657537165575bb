package app.di

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The action rows' clicks of the app list screens (AppListBase, built by ResourceResolver.createAction):
// each gets the row's item, the clicked view, the launch's source and its options, and reads none of them.

/** "Restore order": the selection goes back to the order it had before it was sorted (cachedItems). */
class RestoreOrderClick(private val list: AppListBase) : (Any?, View?, Any?, Bundle?) -> Unit {
    override fun invoke(row: Any?, view: View?, source: Any?, options: Bundle?) {
        val order = list.cachedItems ?: return
        list.selectedItems.clear()
        list.selectedItems.addAll(order)
        list.cachedItems = null
        list.launchUpdate()
    }
}

/** "Select hidden apps": the hidden apps are listed in their own section (loadItems reads showHiddenItems). */
class HideAppsClick(private val list: AppListBase) : (Any?, View?, Any?, Bundle?) -> Unit {
    override fun invoke(row: Any?, view: View?, source: Any?, options: Bundle?) {
        list.showHiddenItems = true
        list.launchUpdate()
    }
}

/**
 * "Create folder": the folder flow (DialogViewModel: explanation, destination, Pro check) runs on the
 * screen's scope, and a new folder is added to the selection as if the user had picked it.
 */
class CreateFolderClick(private val list: AppListBase) : (Any?, View?, Any?, Bundle?) -> Unit {
    override fun invoke(row: Any?, view: View?, source: Any?, options: Bundle?) {
        list.getScope().launch {
            val folder = list.refreshCallback.resolveFolderTarget() ?: return@launch
            list.onResult(folder, true, list.selectionGroup)
        }
    }
}

/** "Add a shortcut": the first commit's LaunchScopeAction, which launches ConditionalJobLauncher (openShortcutPicker) on the list's scope. */
typealias AddShortcutClick = LaunchScopeAction

/**
 * ConditionalJobLauncher's body: once the launcher is the default one (ShortcutPinner's check), the
 * shortcut picker (ShortcutPreviewPage) opens over this list with the drop handler's services, in the
 * holder's order.
 */
suspend fun openShortcutPicker(list: AppListBase) {
    if (!list.actionRegistry.checkDefaultLauncher()) return
    val services = list.dropHandler
    list.getScreenManager().applyState(ShortcutPreviewPage(services.host.coroutineScope, list, services.host,
            services.launchIntent, services.listener, services.scheduler, services.resolver,
            services.presenter))
}

/** The block LaunchScopeAction launches on the list's scope: [openShortcutPicker] (its completion is kotlin's to hand). */
class ConditionalJobLauncher(private val list: AppListBase, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openShortcutPicker(list)
}

/** "Select more shortcuts" (the shortcuts section's row) opens the same picker. */
typealias SelectMoreShortcutsClick = AddShortcutClick
