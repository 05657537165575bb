package app.di

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

/** Grows the unlocked card's radial gradient to the radius its animator has reached. */
class GradientUpdateListener(val drawable: GradientDrawable, val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        drawable.gradientRadius = animator.animatedValue as Float
    }
}
