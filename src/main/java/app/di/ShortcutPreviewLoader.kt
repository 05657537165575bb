/*
 * Turns the presenter's hidden items into grouped, sorted header items off the main thread, stores
 * them as the presenter's previews and signals a change. Each header's click handler toggles the
 * presenter's selected key and signals again, so all shared state lives on the presenter.
 */
package app.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
// The loader's presenter is the page; its headers are the page's group rows
import app.di.ShortcutPreviewPage as ShortcutPreviewPresenter
import app.di.ShortcutGroupItem as HeaderItem

class ShortcutPreviewLoader(private val presenter: ShortcutPreviewPresenter) {

    /**
     * Builds the preview headers on a background dispatcher from the items
     * that are not in the binding list, then publishes them on the presenter.
     */
    suspend fun load() {
        // The list is assigned only after withContext returns, so previews is written on the
        // caller's context, not on the background one.
        presenter.previews = withContext(Dispatchers.Default) {
            val configsWithTargets = presenter.bindingRepo.getAll()
            val hiddenPackages = presenter.appInfo.loadShortcuts(presenter.iconCache)
            hiddenPackages
                // Skip items that are already in the binding list
                .filterNot { it in configsWithTargets }
                // Group shortcuts by their item type
                .groupBy { it.itemType }
                // Keep at most eight shortcuts per group
                .mapValues { (_, i) -> i.take(8) }
                // Join each group with the item found for its key, dropping groups without one
                .mapNotNull { (itemType, shortcuts) ->
                    val item = presenter.itemLookup.findItem(itemType)
                    if (item != null) ShortcutPreviewPresenter.ShortcutGroup(itemType, item, shortcuts) else null
                }
                // Create a header for each group
                .map {
                    HeaderItem({ item ->
                        val selectedKey = presenter.selectedKey
                        // Clicking the selected item again clears the selection: with selectedKey
                        // a, a click on a sets null, while a click on b sets b.
                        presenter.selectedKey = if (item.key == selectedKey) null else item.key
                        presenter.notifyChanged()
                    }, it.items, it.item)
                }
                // Sort the headers by their kind
                .sortedBy { it.kind }
        }
        presenter.notifyChanged()
    }

}
