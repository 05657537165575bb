/*
 * Calls applyWidthAsync with the list's settings on each view, in order.
 */
package app.di

suspend fun collectItems(views: List<LauncherWidgetView>, items: ItemList) {
    for (view in views) {
        view.applyWidthAsync(items.settings)
    }
}
