package app.di

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The screenshot command's names (J35) for what stands under other names.

/** SaveToFolderAction's exporter is the [ScreenshotSaver]: `export` saves the layout as a PNG. */
suspend fun ScreenshotSaver.export(root: ViewGroup): Any? =
    suspendCoroutineUninterceptedOrReturn { ScreenshotSaver.saveScreenshot(this, root, it) }

/** The folder the PNG goes to below Android 10 (the app's pictures directory). */
@Suppress("UNCHECKED_CAST")
val ScreenshotSaver.folder: Lazy<File> get() = picturesDir as Lazy<File>

/** Where a failed export is reported. */
val ScreenshotSaver.errorCallback: HapticFeedback2 get() = reporter

/** From Android 10 on the PNG goes to the shared Pictures collection (BitmapSaveTask's MediaStore branch). */
val BuildFlags.Companion.ICON_SHARING: Boolean get() = isAtLeastQ

/** Starts the view's property animation with the given duration. */
object AnimatorUtils {
    fun animate(view: View, duration: Long): ViewPropertyAnimator = view.animate().setDuration(duration)
}
