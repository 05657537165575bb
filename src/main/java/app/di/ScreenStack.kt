package app.di

import app.HomePresenter
import dralalio.launcher.settings.SettingsActivity

/**
 * The launcher screens the HOME activity shows, one over another (ProfileRepository's StorageHandle):
 * a screen pushed becomes the presenter's current screen, the way the other screen switches go
 * (HomePresenter.applyState). The presenter is taken lazily, as it is built with this stack's holder.
 */
class ScreenStack(private val presenter: Lazy<HomePresenter>) {

    /**
     * Shows [screen]; with [animate] the list moves to its rows as the switch publishes them, without
     * it the rows are put in place at once. False when [screen] already shows.
     */
    fun push(screen: AppModule, animate: Boolean): Boolean {
        val presenter = presenter.value
        val changed = presenter.applyState(screen)
        if (changed && !animate) {
            presenter.updateItems(screen.items, true)
        }
        return changed
    }

    /**
     * Opens the settings [request] asks for: they are their own activity (SettingsActivity), which opens with
     * its own transition whatever [animate] says.
     */
    fun push(request: SettingsRequest, animate: Boolean) {
        SettingsActivity.launch(request.context, null)
    }
}
