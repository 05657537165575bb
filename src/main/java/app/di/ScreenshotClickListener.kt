package app.di

import android.view.View
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The screenshot button's tap (J35): saves the home layout through [SaveToFolderAction] on the
 * activity's lifecycle scope. The running save is kept in [saveJob], which the long click shares;
 * a tap while a save still runs does nothing.
 */
class ScreenshotClickListener(
    private val saveJob: Holder<Job>,
    private val activity: HomeActivity,
    private val button: Holder<View>,
    private val saver: ScreenshotSaver,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (saveJob.value?.isActive == true) return
        saveJob.value = activity.lifecycleScope.launch { SaveToFolderAction(button, saver, activity)() }
    }
}
