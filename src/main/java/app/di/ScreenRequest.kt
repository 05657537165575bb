package app.di

import android.view.ViewGroup
import dralalio.launcher.ui.LauncherBaseActivity

/**
 * The host a settings page is shown in (the settings activity): the activity, the view group the
 * page's view goes into, and the view model that keeps the current page.
 */
interface ScreenRequest {
    fun getActivity(): LauncherBaseActivity
    val rootView: ViewGroup
    val settingsViewModel: IntegrationsViewModel

    /** Replaces the page on screen with the one [child] names. */
    fun showScreen(child: ScreenFactory.ChildEvent)
}
