/*
 * Feeds the host's item data flow into a refresh callback for the given screen and content.
 */
package app.di

internal class LookItemsCollector(
    private val settingsHost: ItemsStore.ItemsStoreHost
) {

    private suspend fun loadIcons(
        screen: ScreenFactory.Screen,
        content: ScreenFactory.ScreenContent
    ) {
        val iconPacks = settingsHost.getItemsData()
        // Suspends until the flow completes, passing each emission to the callback.
        iconPacks.collect(refreshCallback(screen, content))
    }
}
