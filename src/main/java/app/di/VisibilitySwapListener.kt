package app.di

import android.animation.Animator
import android.view.View

// Shows the gradient card background and hides the secondary one as soon as the animation starts.
class VisibilitySwapListener(val view: UnlockedPurchaseView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        view.cardBackgroundGradientView.visibility = View.VISIBLE
        view.backgroundSecondaryView.visibility = View.GONE
    }
}
