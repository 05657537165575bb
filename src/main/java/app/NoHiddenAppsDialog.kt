package app

import app.di.HiddenAppsController
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * What HomePresenter.openHiddenApps shows in place of the hidden-apps page while no app is hidden:
 * what hiding does, and a button that opens the hide-apps picker.
 */
class NoHiddenAppsDialog(private val session: HomeSession) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(R.string.hide_apps_title)
        builder.setMessage(R.string.hide_apps_description)
        builder.setPositiveButton(R.string.hide_apps_select) { _, _ ->
            session.launcher.value.applyState(HiddenAppsController(session.hiddenAppsConfig.preferences.entry))
        }
    }
}
