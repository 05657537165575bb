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

/** "Add a shortcut": the first commit's LaunchScopeAction, which launches ConditionalJobLauncher (checkAndLaunch) on the list's scope. */
typealias AddShortcutClick = LaunchScopeAction

// CheckAndLaunch's names (ConditionalJobLauncher's body, `checkAndLaunch`): the list's screens run the
// task (the shortcut picker, ShortcutPreviewPage, over this list with the drop handler's services) in
// the holder's order, on the scope of the holder's screens.
val AppListBase.bulkWorker: app.HomePresenter get() = getScreenManager()
val AppListBase.taskContext: CoroutineScope get() = dropHandler.host.coroutineScope
fun app.HomePresenter.submit(task: AppModule) = applyState(task)

object BulkTask {
    /** The shortcut picker over the list (the task `checkAndLaunch` submits). */
    @Suppress("FunctionName")
    fun WriteAppInfo(scope: CoroutineScope, list: AppListBase, host: AppModule.Dependencies, launchIntent: CacheStore4,
            listener: IconCache, scheduler: ShortcutStore, resolver: HapticFeedback2, presenter: Presenter) =
        ShortcutPreviewPage(scope, list, host, launchIntent, listener, scheduler, resolver, presenter)
}

/** The block LaunchScopeAction launches on the list's scope: [checkAndLaunch] (its completion is kotlin's to hand). */
class ConditionalJobLauncher(private val list: AppListBase, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = list.checkAndLaunch()
}

/** "Select more shortcuts" (the shortcuts section's row) opens the same picker. */
typealias SelectMoreShortcutsClick = AddShortcutClick
