/*
 * Titles a dialog "Success" and adds an okay button as its only button.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

object SuccessDialogAction : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(label = "Success")
        dialog.addButton(textRes = R.string.button_okay)
    }
}
