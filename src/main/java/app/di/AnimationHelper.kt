package app.di

import android.view.View

/** Prepares a view that fades in (ViewAnimations.animate): it starts out transparent. */
object AnimationHelper {
    @JvmStatic
    fun prepare(view: View) {
        view.animate().cancel()
        view.alpha = 0f
    }
}
