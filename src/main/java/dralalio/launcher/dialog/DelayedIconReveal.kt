/*
 * Hides a view, waits 600 ms and loads a drawable through the given loader. It then sets that
 * drawable and the title on the icon and title views, and plays an 800 ms reveal animation on the
 * view, centred on the icon. The nested listener makes the view visible only when the animator
 * starts, so it stays invisible through the wait and the load. As a suspend call it needs a
 * coroutine, and cancelling that coroutine during the delay leaves the view invisible.
 */
package dralalio.launcher.dialog

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import common.RevealAnimations
import kotlinx.coroutines.delay

class DelayedIconReveal(
    private val revealView: View,
    private val drawableLoader: suspend (Context) -> Drawable?,
    private val anchorView: View,
    private val iconView: AppCompatImageView,
    private val titleView: TextView,
    private val title: CharSequence,
) {
    suspend operator fun invoke() {
        revealView.visibility = View.INVISIBLE

        delay(600)

        val context = anchorView.context
        // The loader may return null, which leaves the icon view without a drawable.
        val drawable = drawableLoader(context)

        iconView.setImageDrawable(drawable)
        titleView.text = title

        // The centre comes from the icon's x and y, which are measured in its parent's
        // coordinates.
        val animator = RevealAnimations.createReveal(
            revealView,
            (iconView.x + iconView.width / 2f).toInt(),
            (iconView.y + iconView.height / 2f).toInt(),
        )
        animator.addListener(RevealVisibilityListener(revealView))
        animator.duration = 800L
        animator.start()
    }

    private class RevealVisibilityListener(
        private val revealView: View,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            revealView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) = Unit

        override fun onAnimationCancel(animator: Animator) = Unit

        override fun onAnimationRepeat(animator: Animator) = Unit
    }
}
