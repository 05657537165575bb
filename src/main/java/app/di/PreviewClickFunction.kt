/*
 * Wraps a ShortcutPreviewPage as a one-argument function, so each ShortcutPreviewItem click starts
 * the page's onClickShortcutPreviewHsi in a coroutine.
 */
package app.di

import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the page's shortcut preview click handler
class PreviewClickFunction(
    receiver: ShortcutPreviewPage
) : FunctionReferenceImpl(
    1,
    receiver,
    ShortcutPreviewPage::class.java,
    "onClickShortcutPreviewHsi",
    "onClickShortcutPreviewHsi(Lbitpit/launcher/shortcut/ShortcutPreviewHsi;)V", 0
), Function1<ShortcutPreviewItem, Any?> {
    @Suppress("HasPlatformType") override operator fun invoke(p1: ShortcutPreviewItem) {
        val page = receiver as ShortcutPreviewPage
        // Uses the page's own scope, not getScope, which ends when the page leaves; invoke returns
        // before the handler finishes.
        page.scope.launch { page.onClickShortcutPreviewHsi(p1) }
    }
}
