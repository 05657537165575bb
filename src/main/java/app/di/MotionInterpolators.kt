package app.di

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** The curves of views that come on screen ([ENTER]: slowing to rest) and leave it ([EXIT]: speeding away). */
object MotionInterpolators {
    @JvmField
    val ENTER: Interpolator = PathInterpolator(0f, 0f, 0.2f, 1f)

    @JvmField
    val EXIT: Interpolator = PathInterpolator(0.4f, 0f, 1f, 1f)
}
