package dralalio.launcher.dialog

import android.view.View
import app.di.ActionRunner

/** A list sheet's Pro upgrade button: a tap runs the purchase button's own action. */
class ProUpgradeClickHandler(private val buttonData: ActionRunner.PurchaseButtonData) : (View) -> Unit {
    override fun invoke(view: View) {
        buttonData.onClick.invoke(view)
    }
}
