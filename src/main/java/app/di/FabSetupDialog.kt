package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.settings.SettingsActivity

/**
 * The dialog HomeScreen shows when the launcher button is tapped with no action set: where the
 * button's action is chosen, and a button to the settings there.
 */
object FabSetupDialog : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setContentRes(R.string.fab_setup_title)
        builder.setMessage(builder.context.getText(R.string.fab_setup_message), false, false)
        builder.setCancelable(true)
        // The sheet's button (showDialog: the positive button; addButtonRes takes a content layout)
        builder.showDialog(builder.context.getText(R.string.fab_setup_open_settings), null, false, false, true) { _, view, _ ->
            SettingsActivity.launch(view.context, view)
        }
    }
}
