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
        builder.addButtonRes(R.string.fab_setup_open_settings) { _, view -> SettingsActivity.launch(view.context, view) }
    }
}
