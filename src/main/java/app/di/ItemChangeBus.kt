package app.di

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The widget host's news that the installed widget providers changed (DialogOptions.bus): a page that lists them
 * (FavoritesWidgetPreview) registers while it is attached and lists them again when told.
 */
class ItemChangeBus {

    /** Told the items added, removed and updated (empty when the system does not say which). */
    interface ItemsProvider {
        fun onItemsChanged(added: Set<ItemKey>, removed: Set<ItemKey>, updated: Set<ItemKey>)
    }

    private val providers = CopyOnWriteArrayList<ItemsProvider>()

    fun register(provider: ItemsProvider) {
        providers.addIfAbsent(provider)
    }

    fun unregister(provider: ItemsProvider) {
        providers.remove(provider)
    }

    fun notifyItemsChanged(added: Set<ItemKey>, removed: Set<ItemKey>, updated: Set<ItemKey>) {
        providers.forEach { it.onItemsChanged(added, removed, updated) }
    }
}
