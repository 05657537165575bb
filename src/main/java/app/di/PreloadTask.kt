/*
 * Loads widgets for one item through the builder's settings, prefs and context.
 */
package app.di

import app.ItemInfo

class PreloadTask(val source: CategoryMenuBuilder, val target: ItemInfo) {
    suspend fun run() {
        source.settings.loadWidgets(target, source.prefs, source.context)
    }
}
