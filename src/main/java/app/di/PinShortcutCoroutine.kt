package app.di

import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.shortcut.ShortcutCreationException

/**
 * Only ShortcutCreationException is reported; goHome and logging are skipped when item creation
 * throws it.
 */
suspend fun AddItemActivity.pinShortcut() {
    try {
        val iconCache = lazyIconCache.value
        val request = pinItemRequest
        val feed = lazyDialogRenderer.value.currentFeed()
        val item = iconCache.createPinnedItem(request, feed)
        goHome()
        lazyItemLogger.value.log(item, activityTracker.id())
    } catch (e: ShortcutCreationException) {
        errorReporter.value.report(e, null)
    }
}
