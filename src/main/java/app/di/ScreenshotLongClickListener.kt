package app.di

import android.view.View
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job

/**
 * The screenshot button's long press (J35): stops a save that still runs (the job the tap keeps in
 * [saveJob]) and takes the button off the home layout, as running the command again does.
 */
class ScreenshotLongClickListener(
    private val activity: HomeActivity,
    private val saveJob: Holder<Job>,
    private val button: Holder<View>,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        saveJob.value?.cancel()
        activity.rootLayout.removeView(button.value)
        return true
    }
}
