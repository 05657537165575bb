package app.di

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Prepares a view that fades in (ViewAnimations.animate): it starts out transparent. */
object AnimationHelper {
    @JvmStatic
    fun prepare(view: View) {
        view.animate().cancel()
        view.alpha = 0f
    }

    /** Readies a loading animation for a row that shows it until its content comes (LoadingViewHolder): it loops. */
    @JvmStatic
    fun apply(view: LottieAnimationView) {
        view.repeatCount = LottieDrawable.INFINITE
    }
}
