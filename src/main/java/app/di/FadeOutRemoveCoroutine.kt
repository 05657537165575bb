/*
 * Fades a view out and shrinks it to 80% over 250 ms, then removes it from the root layout.
 */
package app.di

import android.view.View
import dralalio.launcher.ui.HomeActivity

suspend fun IconFetcher<View>.fadeOutAndRemove(activity: HomeActivity) {
    await(view.animate()
        .alpha(0f)
        .setInterpolator(FadeAnimations.accelerate)
        .setDuration(250L)
        .scaleX(0.8f)
        .scaleY(0.8f))
    activity.rootLayout.removeView(view)
}
