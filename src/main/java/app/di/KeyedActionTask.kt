/*
 * Wraps one icon-cache fetch for a given item as a suspend step.
 */
package app.di

import app.DataRepository
import app.ItemInfo

class KeyedActionTask(private val store: DataRepository, private val key: ItemInfo) {
    suspend fun run() {
        store.iconCache.fetch(key)
    }
}
