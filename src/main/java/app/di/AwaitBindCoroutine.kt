/*
 * Binds an item to a resolved folder's contents, then applies that folder's location.
 */
package app.di

import app.ItemInfo as LauncherItem

suspend fun CategoryMenuBuilder.awaitBind(item: LauncherItem) {
    val dir = dispatcher.resolveFolderTarget() ?: return
    contentsSource.prepare(dir, false).bindTo(item)
    settings.applyLocation(dir, prefs, context)
}
