package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog HomeScreen shows when the launcher button's long press holds an action that needs Pro:
 * what Pro unlocks there, and the Pro upgrade button (the controller's promotion).
 */
class UpgradeDialog(private val controller: FabController) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setContentRes(R.string.fab_long_press_pro_title)
        builder.setMessage(builder.context.getText(R.string.fab_long_press_pro_message), false, false)
        builder.setCancelable(true)
        builder.setActionRunner(controller.proPromotion, true)
    }
}
