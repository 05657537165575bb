package app.di

import de.Maxr1998.modernpreferences.Preference
import de.Maxr1998.modernpreferences.PreferencesAdapter
import dralalio.launcher.ui.LauncherBaseActivity
import kotlinx.coroutines.launch

/**
 * The look page's background colour row: a tap opens the theme controller's choice of the
 * background colour mode over the settings activity, which applies the chosen mode.
 */
class BackgroundColorModeListener(
    private val activity: LauncherBaseActivity,
    private val screen: LookScreen,
) : Preference.OnClickListener {
    override fun onClick(holder: PreferencesAdapter.ViewHolder) {
        screen.scope.launch { screen.themeManager.applyBackgroundMode(screen.dialogHost, activity) }
    }
}
