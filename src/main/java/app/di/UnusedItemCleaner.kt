/*
 * Finds stored items that filter.isStored reports as not stored and removes them, starting as soon
 * as an instance is built. Construction launches loadUnusedItems in the given scope. On the IO
 * dispatcher it reads all items from the store, keeps those matching PropertyOrder.predicate, adds
 * the store's used items, and checks each one. Items answered false go to processItems, which
 * releases LocationSource items through processor and widget items through tracker.
 */
package app.di

import android.database.SQLException
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ItemInfo
import timber.log.Timber
// The items it scans are the item model's (FirstServiceDefinition's `Journal`)
import app.di.ModelApi as ItemStore

class UnusedItemCleaner(
    db: CoroutineScope,
    val store: ItemStore,
    val filter: Navigator,
    val processor: IconCache,
    val tracker: DialogOptions,
) {
    init {
        // Launching from init runs the scan once per instance without any caller.
        db.launch { loadUnusedItems() }
    }

    suspend fun loadUnusedItems() {
        val unusedItems = mutableListOf<ItemInfo>()

        withContext(
            context = Dispatchers.IO,
        ) {
            val allItems = store.fetchAll()
            allItems.retainAll(PropertyOrder.predicate)
            val usedItems = store.fetchUsed()
            // An item present in both lists is checked, and queued if unused, once per occurrence.
            val candidateItems = usedItems + allItems
            candidateItems.forEach {
                // An item whose check fails is kept.
                val isInUse = try {
                    filter.isStored(it)
                } catch (e: SQLException) {
                    DatabaseLog.logError(e)
                    null
                }
                if (isInUse == false) {
                    unusedItems.add(it)
                }
            }
        }

        if (unusedItems.isNotEmpty()) {
            processItems(unusedItems)
        }
    }

    suspend fun processItems(items: List<ItemInfo>) {
        Timber.i("Removing ${items.size} unused item info objects: $items")
        for (info in items) {
            when (info) {
                is LocationSource -> {
                    try {
                        processor.unlock(info)
                    } catch (e: NougatShortcutOpException) {
                        DatabaseLog.logError(e)
                    }
                }

                is LauncherWidgetView -> {
                    tracker.removeWidget(info)
                }

                else -> {
                    // Any other item type throws here, so items after it in the list are never
                    // handled.
                    throw SwitchCaseException(info.key.type)
                }
            }
        }
    }
}
