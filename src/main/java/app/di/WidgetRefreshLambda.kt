/*
 * Refreshes the repository's icon cache for one item and passes widgetCallback along unchanged.
 */
package app.di

import app.DataRepository
import app.ItemInfo as LauncherItem

internal suspend fun widgetRefreshLambda(
    service: DataRepository,
    scaleProvider: LauncherItem,
    widgetCallback: ResultText,
) {
    service.iconCache.refresh(scaleProvider, widgetCallback)
}
