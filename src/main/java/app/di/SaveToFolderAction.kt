/*
 * Spins and shrinks the button, hides it, exports the activity's root layout, toasts where the
 * file went, then shows and animates the button back. Export and toast failures go to the
 * exporter's error callback, so the button always reappears.
 */
package app.di

import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import dralalio.launcher.ui.HomeActivity
import app.di.ScreenshotSaver as Exporter
import app.di.BuildFlags as BuildConfig

class SaveToFolderAction(val viewRef: Holder<View>, val exporter: Exporter, val activity: HomeActivity) {
    suspend operator fun invoke() {
        // The button is hidden while the layout is exported and shown again afterwards
        viewRef.value.let { saveFab ->
            saveFab.alpha = 1f
            saveFab.rotation = 0f
            val animator = AnimatorUtils.animate(saveFab, 1_000L)
                .rotation(180f)
                .scaleX(0.8f)
                .scaleY(0.8f)
            // Suspends until the one-second spin ends, so the button is GONE before the layout is
            // exported.
            animator.awaitEnd()
            viewRef.value.visibility = View.GONE
        }
        try {
            exporter.export(activity.rootLayout)
            try {
                Toast.makeText(
                    activity,
                    "\ud83d\udcbe to " + (if (BuildConfig.ICON_SHARING) {
                        "Pictures folder"
                    } else {
                        // With ICON_SHARING off, the toast shows the exporter's folder path
                        // instead of a fixed label.
                        exporter.folder.value.absolutePath
                    }),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (err: Exception) {
                exporter.errorCallback.onError(err, null)
            }
        } catch (err: Exception) {
            exporter.errorCallback.onError(err, null)
        }
        // Reached after success or a caught exception; it undoes the 0.8 scale and 180° rotation.
        viewRef.value.visibility = View.VISIBLE
        val animator = viewRef.value.animate()
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(250)
            .scaleX(1f)
            .scaleY(1f)
            .rotation(0f)
        animator.awaitEnd()
    }
}
