/*
 * Runs a suspend block against a weakly held activity, launching it in that activity's lifecycle
 * scope only while the activity still exists and isn't finishing; otherwise it does nothing.
 */
package app.di

import dralalio.launcher.ui.LauncherBaseActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ActivityScopedLaunch(
    val block: suspend (LauncherBaseActivity) -> Unit,
) : Function1<WeakReference<LauncherBaseActivity>, Unit> {
    override fun invoke(activityRef: WeakReference<LauncherBaseActivity>) {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing) {
            activity.lifecycleScope.launch {
                block(activity)
            }
        }
    }
}
