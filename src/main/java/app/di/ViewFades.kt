package app.di

import android.view.View
import android.view.ViewPropertyAnimator

/*
 * ViewAnimations' fades as the Kotlin callers name them (view.fadeIn(duration = 300), view.fadeOut()):
 * without a duration the animator's default one is used.
 */

fun View.fadeIn(duration: Long? = null): ViewPropertyAnimator =
    if (duration == null) ViewAnimations.fadeIn(this) else ViewAnimations.fadeIn(this, duration)

fun View.fadeOut(duration: Long? = null): ViewPropertyAnimator =
    if (duration == null) ViewAnimations.fadeOut(this) else ViewAnimations.fadeOut(this, duration)
