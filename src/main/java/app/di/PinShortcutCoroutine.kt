/*
 * Creates a pinned item from the activity's request and the current feed, returns home, then logs
 * the item; shortcut-creation failures go to the error reporter.
 */
package app.di

import app.HomePresenter
import dralalio.launcher.shortcut.AddItemActivity
import org.koin.android.ext.android.get
import dralalio.launcher.shortcut.ShortcutCreationException

suspend fun AddItemActivity.pinShortcut() {
    try {
        val iconCache = lazyIconCache.value
        val request = pinItemRequest
        val feed = lazyDialogRenderer.value.currentFeed()
        val item = iconCache.createPinnedItem(request, feed)
        goHome()
        // Logging is skipped when the presenter has no state.
        get<HomePresenter>().state?.let { lazyItemLogger.value.log(item, it) }
    } catch (e: ShortcutCreationException) {
        errorReporter.value.report(e, null)
    }
}
