/*
 * Holds one page request and, when run, asks the coordinator to load that page into the store
 * using the source's item type.
 */
package app.di

class LoadPageJob(

    private val coordinator: WidgetHostManager,

    private val store: LauncherWidgetView,

    private val source: PageSource,

    private val pageIndex: Int,
) {
    suspend fun run() {
        coordinator.loadPage(
            store,
            optionType = source.itemType,
            pageIndex = pageIndex,
        )
    }
}
