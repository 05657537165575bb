/*
 * Fills an alert sheet confirming a delete: the shortcut's label as message, its icon loaded
 * through the sheet, a fixed explanation and a delete button.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.AlertDialogBuilder
// The sheet's icon loader: the shortcut's icon in the sheet's context (as BlacklistShortcutLambda's ContextLoader)
import app.di.ContextLoader as WeatherUpdateCoroutine

class DeleteItemLambda(
    private val location: LocationSource
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        // Here the label is the message, not a title, and the explanation below comes straight
        // from a resource.
        alertDialogBuilder.setMessage(location.shortcutLabel)
        alertDialogBuilder.setIcon(
            false,
            true,
            WeatherUpdateCoroutine(
                location,
                alertDialogBuilder
            )
        )
        alertDialogBuilder.showExplanationRes(R.string.dialog_delete_item)
        alertDialogBuilder.addButton(R.string.button_delete)
        alertDialogBuilder.setDismissAction(null)
    }
}
