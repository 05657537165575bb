package common

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/** Circular reveals: a view shown from a point outwards until it covers the whole view. */
object RevealAnimations {
    @JvmStatic
    fun createReveal(view: View, centerX: Int, centerY: Int): Animator {
        val farX = maxOf(centerX, view.width - centerX).toFloat()
        val farY = maxOf(centerY, view.height - centerY).toFloat()
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, hypot(farX, farY))
    }
}
