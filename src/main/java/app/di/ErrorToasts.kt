package app.di

import android.content.Context
import android.widget.Toast
import dralalio.launcher.R

// The short notes (toasts) that tell the user a launch failed: an app or shortcut that did not
// start, or a home action that could not run (ShortcutActionHandler).
object ErrorToasts {
    @JvmStatic
    fun showLaunchFailed(context: Context) {
        Toast.makeText(context, R.string.error_launch_failed, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showActionFailed(context: Context) {
        Toast.makeText(context, R.string.error_action_failed, Toast.LENGTH_SHORT).show()
    }
}
