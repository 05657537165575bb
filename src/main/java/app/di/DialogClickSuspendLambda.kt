package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

class DialogClickSuspendLambda(val dialogHelper: AccountManager) : suspend (SimpleSheetDialog,View) -> Unit {

    /**
     * Any click on the sheet only requires the user to be signed in.
     */
    override suspend operator fun invoke(dialog:SimpleSheetDialog,view:View) {
        dialogHelper.ensureSignedIn()
    }
}
