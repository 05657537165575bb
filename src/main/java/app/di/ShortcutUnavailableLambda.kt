/*
 * Fills an alert sheet saying a shortcut is unavailable, under a generic error title with one OK
 * button.
 */
package app.di

import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.AlertDialogBuilder

class ShortcutUnavailableLambda(
    private val drawable: Drawable
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        alertDialogBuilder.setTitle(R.string.error_unknown)
        alertDialogBuilder.showExplanationRes(R.string.error_shortcut_not_available)
        // Takes a ready drawable rather than a loader, so no shortcut location is needed.
        alertDialogBuilder.setIconDrawable(drawable, false, true)
        alertDialogBuilder.addButton(R.string.button_okay)
    }
}
