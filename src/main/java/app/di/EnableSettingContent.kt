package app.di

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The setting row of the icon assistant's auto-apply dialog (EnableSettingDialogAction): the
 * launcher's icon and name as DialogSettings binds them, and the switch in the state just stored.
 */
class EnableSettingContent(private val enabled: Boolean) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<TextView>(R.id.header_text_view).setText(R.string.icon_assistant_auto_apply)
        view.findViewById<CompoundButton>(R.id.compound_button).isChecked = enabled
    }
}
