package dralalio.launcher.dialog

import android.view.View
import kotlinx.coroutines.launch

/** Binds a dialog's animation content (dialog_content_animation): plays the Lottie animation. */
class AnimationBinder(
    private val animationRes: Int,
    private val configureView: ((View) -> Unit)?,
    private val loop: Boolean,
    private val autoPlay: Boolean,
) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        dialog.workScope.launch(
            block = AnimationCoroutine(autoPlay, view, loop, configureView ?: {}, animationRes)
        )
    }
}
