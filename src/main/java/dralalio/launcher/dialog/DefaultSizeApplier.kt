package dralalio.launcher.dialog

import android.view.View
import android.widget.ImageView
import app.di.SizeApplier

/**
 * The animation view's default set-up: the animation keeps its aspect ratio at the dialog's
 * width, so the view takes the animation's height.
 */
object DefaultSizeApplier : SizeApplier {
    override fun invoke(view: View) {
        if (view is ImageView) {
            view.adjustViewBounds = true
            view.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
