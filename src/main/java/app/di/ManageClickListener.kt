package app.di

import android.view.View
import kotlinx.coroutines.launch

/**
 * The unlocked screen's "manage purchase" button: launches the first commit's SuspendInvokeLambda in the screen's scope,
 * the presenter's membership sheet (subscription options) with the screen's activity.
 */
class ManageClickListener(val screen: UnlockedPurchaseView) : View.OnClickListener {
    override fun onClick(view: View) {
        screen.scope.launch(block = SuspendInvokeLambda(screen))
    }
}
