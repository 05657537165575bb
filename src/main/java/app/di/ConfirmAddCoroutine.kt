/*
 * Confirms an edit once the default-launcher check passes: it refreshes the item's icon, clears
 * the host model, resets navigation and shows the store, reporting any shortcut-creation failure.
 */
package app.di

import dralalio.launcher.shortcut.ShortcutCreationException

suspend fun EditActivity.confirmAdd() {
    if (!favorites.checkDefaultLauncher()) return

    try {
        iconCache.refresh(appItem, appState.currentFeed())
        host.model = null
        val state = navigator.state
        // Copies the current navigation state with only its first field cleared.
        navigator.navigate(NavigationState(null, state.screen, state.page, state.selection, state.mode))
        store.show()
    } catch (e: ShortcutCreationException) {
        errorReporter.report(e, null)
    }
}
