/*
 * Waits 600 ms, then plays the loading Lottie animation in animation_view and suspends until the
 * 1000 ms view animation on it ends. Only after that does it pass the dialog state and view on to
 * flow.
 */
package dralalio.launcher.dialog

import android.view.View
import app.di.AnimationHelper
import app.di.ViewAnimations
import app.di.ViewPropertyAwaiter
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay

suspend fun loadingAnimationContinuation(
    view: View,
    flow: suspend (SimpleSheetDialog, View) -> Unit,
    dialogState: SimpleSheetDialog,
) {
    delay(600L)
    val animationView = view.findViewById<LottieAnimationView>(R.id.animation_view)

    animationView.setAnimation(R.raw.loading_animation)
    AnimationHelper.prepare(animationView)
    animationView.playAnimation()

    ViewPropertyAwaiter.awaitEnd(
        ViewAnimations.animate(
            animationView,
            1000L
        )
    )

    flow(dialogState, view)
}
