/*
 * Fills an alert sheet for an unknown error: a generic title, the caller's message as explanation
 * and a single OK button.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.AlertDialogBuilder

class ErrorMessageLambda(
    private val message: CharSequence
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        alertDialogBuilder.setTitle(R.string.error_unknown)
        alertDialogBuilder.showExplanation(message)
        alertDialogBuilder.addButton(R.string.button_okay)
    }
}
