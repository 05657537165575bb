package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

class DialogClickSuspendLambda(val dialogHelper: AccountManager) : suspend (SimpleSheetDialog,View) -> Unit {
    /** The form SignOutErrorHandler makes it in (the continuation is the decompiled call's: null, a fresh start). */
    constructor(dialogHelper: AccountManager, completion: kotlin.coroutines.Continuation<*>?) : this(dialogHelper)

    /**
     * Any click on the sheet only requires the user to be signed in.
     */
    override suspend operator fun invoke(dialog:SimpleSheetDialog,view:View) {
        dialogHelper.ensureSignedIn()
    }
}
