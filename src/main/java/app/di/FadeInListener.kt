/*
 * Animator listener that makes the quotation row's item view fully opaque as soon as an animation
 * starts; its other callbacks do nothing.
 */
package app.di

import android.animation.Animator

class FadeInListener(
    private val holder: SettingsPresenter.QuotationViewHolder
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        holder.itemView.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
