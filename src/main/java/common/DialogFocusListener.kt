package common

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

/** A dialog's text field that loses the focus takes the keyboard away with it. */
class DialogFocusListener(private val dialog: SimpleSheetDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            dialog.host.inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
