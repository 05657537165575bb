package app.di

import app.ItemInfo

/**
 * When no folder target resolves, returns before binding or applying location.
 */
suspend fun CategoryMenuBuilder.awaitBind(item: ItemInfo) {
    val dir = dispatcher.resolveFolderTarget() ?: return
    contentsSource.prepare(dir, false).bindTo(item)
    settings.applyLocation(dir, prefs, context)
}
