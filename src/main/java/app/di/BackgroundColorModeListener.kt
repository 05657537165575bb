/*
 * A preference click handler. On each click it launches, in the activity's scope from
 * ActivityScopes, a refresh of the look screen's pages through its theme manager.
 */
package app.di

import dralalio.launcher.ui.LauncherBaseActivity
import de.Maxr1998.modernpreferences.Preference
import de.Maxr1998.modernpreferences.PreferencesAdapter
import kotlinx.coroutines.launch

class BackgroundColorModeListener(
    val activity: LauncherBaseActivity,
    val screen: LookScreen
) : Preference.OnClickListener {
    override fun onClick(holder: PreferencesAdapter.ViewHolder) {
        ActivityScopes.scopeFor(activity).launch {
            screen.themeManager.updateItems(screen.pages, activity)
        }
    }
}
