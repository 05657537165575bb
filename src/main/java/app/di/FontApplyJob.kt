/*
 * After a 300 ms pause, applies a font request to a FontManager. A standard option stores its type
 * and reapplies the font. A font file is loaded as a Typeface and saved as the custom font, unless
 * loading fails or app state has no font selected; then the custom font dialog is shown.
 */
package app.di

import android.graphics.Typeface
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import java.io.File
import kotlinx.coroutines.delay

class FontApplyJob(
    private val request: BaseMarker,
    private val target: FontManager,
) {
    suspend fun run() {
        delay(300L)

        when (request) {
            is StandardFontOption -> {
                // Nothing is done when the requested type is already set (a picker reopened during the wait), so
                // re-selecting the current type never reaches applyFont.
                if (target.getFontType() == request.fontType) return
                target.setFontType(request.fontType)
                // Only types 0 and 2 log an event; type 1, for example, is stored and applied
                // without one.
                if (request.fontType == 0 || request.fontType == 2) {
                    target.eventLogger.track("font_changed")
                }
                target.applyFont()
            }
            is FontFileMarker -> {
                val value: File = request.file
                val typeface: Typeface? = FontManager.loadTypeface(value)
                if (!target.appState.isFontSelected() || typeface == null) {
                    @Suppress("UNCHECKED_CAST")
                    DialogHost.DialogHostKt.createViewModelFor(target.dialog, CustomFontDialogAction(target) as DialogBuilder.() -> Unit)
                } else {
                    target.saveCustomFont(value, typeface)
                }
            }
        }
    }
}
