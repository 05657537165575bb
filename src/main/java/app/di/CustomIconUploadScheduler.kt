package app.di

import app.ItemInfo
import kotlinx.coroutines.CoroutineScope

/**
 * IconLoader.resetIcons' pass: each item gets the icon of its request, stored as a custom icon row
 * (with [loadMissingOnly], the icon pass's own, dropped on the next pack change), or without a
 * request its own icon back; the item model applies the changed app and shortcut rows in one
 * transaction.
 */
class CustomIconUploadScheduler(
    private val loader: IconLoader,
    private val loadMissingOnly: Boolean,
    private val items: Collection<Pair<ItemInfo, AppIdentity?>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iconProvider = loader.userState.getIconProvider()
        // Built once for the pass, and only if an app or a shortcut is among the items
        val appEntityFactory = lazy { loader.scope.get() }
        val shortcutCreator = lazy { loader.fallbackIcon.build() }
        loader.requestDao.applyTransaction(TASK_ID) {
            for ((item, request) in items) {
                val iconId = request?.let { loader.queueIconLoad(item, it, loadMissingOnly, iconProvider) }
                loader.applyIconResult(item, request, iconId, this, appEntityFactory, shortcutCreator)
            }
        }
    }

    companion object {
        /** The item model's log tag for this pass. */
        const val TASK_ID = 20
    }
}

/**
 * Whether this icon provider (the selected pack's) has an icon of its own for [item]: an app or a
 * shortcut's app that the pack's appfilter table lists; the dots pack draws every app. A custom
 * icon stored for an item the pack leaves out is marked (IconLoader.queueIconLoad, flag 4).
 */
fun CustomIconProvider.isPersisted(item: ItemInfo): Boolean = when (this) {
    is ComponentIconMap -> when (item) {
        is AppShortcutItem -> getDrawableName(item.componentInfo.component) != null
        is LocationSource -> getIcon(item.record.packageName) != null
        else -> false
    }
    else -> true
}
