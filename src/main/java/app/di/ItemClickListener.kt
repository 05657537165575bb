package app.di

import dralalio.launcher.ui.LauncherBaseActivity
import de.Maxr1998.modernpreferences.PreferencesAdapter
import kotlinx.coroutines.launch

class ItemClickListener(
    val activity: LauncherBaseActivity,
    val screen: LookScreen
) : PreferenceItem.Listener {
    override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
        ActivityScopes.scopeFor(activity).launch {
            screen.themeManager.updateItems(screen.pages, activity)
        }
    }
}
