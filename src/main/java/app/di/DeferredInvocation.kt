/*
 * Asks the repository's icon cache to fetch the item's icon into the sink.
 */
package app.di

import app.DataRepository
import app.ItemInfo as LauncherItem

suspend fun deferredInvocation(repository: DataRepository, source: LauncherItem, sink: DotsIconRequest) {
    repository.iconCache.fetchIcon(source, sink)
}
