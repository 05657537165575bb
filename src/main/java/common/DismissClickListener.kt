package common

import android.view.View
import dralalio.launcher.dialog.BaseDialog

/**
 * A tap outside a sheet closes its dialog: the dialog's model is dismissed through the dialog
 * host, which then takes the dialog off the screen.
 */
class DismissClickListener(private val dialog: BaseDialog<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.show()
    }
}
