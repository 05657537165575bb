package dralalio.launcher.dialog

import android.view.View
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimationCoroutine(
    private val animate: Boolean,
    private val rootView: View,
    private val loop: Boolean,
    private val configure: (LottieAnimationView) -> Unit,
    private val animationRes: Int
) : suspend (CoroutineScope) -> Unit {
    // ---- PUBLIC METHODS ----

    /**
     * Fires when this coroutine starts.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Delay time until we animate the view unless otherwise selected.
        if (animate) delay(600L)

        // Start the animation.
        rootView.findViewById<LottieAnimationView>(R.id.animation_view).run {
            if (loop) { repeatCount = LottieDrawable.INFINITE }
            configure.invoke(this)
            setAnimation(animationRes)
            playAnimation()
        }
    }
}
