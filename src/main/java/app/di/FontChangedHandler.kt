/*
 * Handles the font dialog's apply action: if the font type isn't already 3, it logs font_changed,
 * then sets type 3 and applies it after a delay.
 */
package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import app.di.AnalyticsTracker2.Companion.logEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FontChangedHandler(
    private val fontSettings: FontManager
) : suspend (SimpleSheetDialog, View) -> Unit {

    /** The Java form of the dialog's apply button (FontDialogAction): the manager and an unused continuation. */
    constructor(fontSettings: FontManager, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fontSettings)

    override suspend operator fun invoke(dialog: SimpleSheetDialog, view: View) {
        // Skipping type 3 avoids a duplicate event and a redundant reapply.
        if (fontSettings.getFontType() != 3) {

            logEvent(fontSettings.eventLogger, "font_changed")

            fontSettings.scope.launch {
                // Waits 300 ms inside the launched coroutine, so invoke returns without waiting
                // for it.
                delay(300L)

                fontSettings.setFontType(3)
                fontSettings.applyFont()
            }
        }
    }
}
