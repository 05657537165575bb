/*
 * Presents the session through the panel's dialog host only after syncItems returns.
 */
package app.di

internal suspend fun PanelHideContinuation(
    dataSource: ItemSyncSession,
    panel: PanelController,
) {
    dataSource.syncItems()
    panel.dialogHost.present(dataSource, null)
}
