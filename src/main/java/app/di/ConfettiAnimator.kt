/*
 * Builds, when a trophy animation is requested, a full-screen Lottie confetti view tinted with
 * four colours from a GradientColorCache, then fades it in over two seconds. It then asks the
 * controller's dialog host to show the score dialog. After that call returns, it fades the view
 * out and removes it from the activity's root layout. The class is itself a suspend function
 * taking a CoroutineScope, so a caller can run it as a coroutine body. The nullable confetti view
 * carries state from the first step to the last.
 */
package app.di

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import kotlinx.coroutines.CoroutineScope

// Optionally fades in a confetti animation, shows the score dialog and fades the confetti out afterwards.
class ConfettiAnimator(
    val addTrophyAnimation: Boolean,
    val controller: ArcadeGameController,
    val state: Int,
    val score: Int,
    val highScore: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the method finishes once the dialog call and any fade-out
     * are done.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Null when no trophy animation is wanted, so the dialog is requested at once and the
        // final fade-out block is skipped.
        val confettiAnimation = if (addTrophyAnimation) {
            // The cache is created with 4, and indices 0 to 3 are read from it below, one for each
            // confetti layer.
            val colorCache = GradientColorCache(4)
            val activity = controller.activity
            val animationView = LottieAnimationView(activity)

            val themePrimaryBlue100Fixed =
                colorCache.getColorPair(activity, 0)
            // The "**" wildcard matches every layer under SmallConfetti/BlueConfetti and replaces
            // its colour with the second value of the pair.
            animationView.addValueCallback(
                KeyPath(
                "SmallConfetti",
                "BlueConfetti",
                "**"), LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(themePrimaryBlue100Fixed.second))
            )

            val themePrimaryRed100Fixed =
                colorCache.getColorPair(activity, 1)
            animationView.addValueCallback(
                KeyPath(
                "SmallConfetti",
                "RedConfetti",
                "**"), LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(themePrimaryRed100Fixed.second))
            )

            val themePrimaryGreen100Fixed =
                colorCache.getColorPair(activity, 2)
            animationView.addValueCallback(
                KeyPath(
                "SmallConfetti",
                "GreenConfetti",
                "**"), LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(themePrimaryGreen100Fixed.second))
            )

            val themePrimaryYellow100Fixed =
                colorCache.getColorPair(activity, 3)
            animationView.addValueCallback(
                KeyPath(
                "SmallConfetti",
                "YellowConfetti",
                "**"), LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(themePrimaryYellow100Fixed.second))
            )

            animationView.setAnimation(R.raw.animation_confetti)
            // Repeats without end, so the confetti keeps moving for as long as the dialog stays
            // up, and stops only when the view is removed.
            animationView.repeatCount = LottieDrawable.INFINITE
            animationView.scaleType = ImageView.ScaleType.CENTER_CROP
            animationView.playAnimation()

            // A zero width and height with all four edges tied to the parent makes
            // ConstraintLayout stretch the view over the whole root layout.
            val layoutParams = ConstraintLayout.LayoutParams(
                0,
                0,
            )
                .apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }

            // Alpha is set to 0 before the view is added, so it does not flash at full opacity
            // before the fade-in starts.
            animationView.alpha = 0f
            activity.rootLayout.addView(animationView, layoutParams)
            // The fade-in is awaited, so the dialog below is requested only after awaitEnd
            // returns.
            ViewPropertyAwaiter.awaitEnd(ViewAnimations.fadeIn(animationView, 2000L))
            animationView
        } else null
        // The first argument is null, and ScoreDialogCallback fills in the dialog's content.
        controller.dialogHost.pickOption(
            null,
            ScoreDialogCallback(
                state = state,
                accessController = controller,
                score = score,
                highScore = highScore
            )
        )
        confettiAnimation?.also {
            // The view is removed only after the fade-out is awaited, so it neither vanishes
            // abruptly nor stays on the layout as an invisible view.
            ViewPropertyAwaiter.awaitEnd(ViewAnimations.fadeOut(it, 2000L))
            controller.activity.rootLayout.removeView(it)
        }
    }
}
