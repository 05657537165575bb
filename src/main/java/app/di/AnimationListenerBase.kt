package app.di

import android.view.animation.Animation

/**
 * A view animation's listener for those who only act on its start and end: a layout animation
 * runs once, so a repeat has nothing to report.
 */
abstract class AnimationListenerBase : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) = Unit
}
