package dralalio.launcher.notification

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The cancel button of the notification access onboarding (NotificationAccessHelper.showAccessOnboarding):
 * declining access opens the sheet that turns the launcher's notification features off or keeps them.
 * It is the dialog builder's Java form of a button action (a suspend action that completes at once).
 */
class DialogLambda(private val owner: NotificationAccessHelper) :
    Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        owner.showDialog()
        return Unit
    }
}
