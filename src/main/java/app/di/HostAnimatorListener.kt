package app.di

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Follows the pop-up's circular reveal (QuickReplyDialog.updatePosition): the pop-up becomes visible as the reveal
 * starts, and once it has opened, later moves of its panel are animated.
 */
class HostAnimatorListener(private val dialog: QuickReplyDialog) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        dialog.rootView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.animateYMove = true
    }
}
