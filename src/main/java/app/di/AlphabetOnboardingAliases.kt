package app.di

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import dralalio.launcher.ui.LauncherBaseActivity

// The names AlphabetOnboardingDialog reads, where the project has them under others.

/** The activity a dialog host shows its dialogs in. */
val DialogHostContext.context: LauncherBaseActivity
    get() = activity

/** The view group the host's dialogs are added to. */
fun DialogHostContext.hostView(): ViewGroup = root

/** Whether the context's theme is dark (ThemeUtils). */
val Context.isDarkTheme: Boolean
    get() = ThemeUtils.isDarkTheme(this)

/** A colour resource's value in this context's theme. */
fun Context.resolveColor(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The status bar's height (the top system inset). */
fun ColorPalette2.statusBarHeight(): Int = statusBarHeight

/** ViewUtilsKt.applyGroupInsetsListener with a Kotlin function: view, system insets, initial padding and margins. */
fun ViewGroup.applyGroupInsetsListener(apply: (View, Insets2, Rect, Rect) -> Unit) =
    ViewUtilsKt.applyGroupInsetsListener(this, apply)

/** The edge scrims behind an onboarding's content: the colour at the [Gravity] edge, fading out towards the middle. */
object ScrimFactory {
    fun create(color: Int, gravity: Int): Drawable {
        val orientation = if (Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) and Gravity.RIGHT == Gravity.RIGHT) {
            GradientDrawable.Orientation.RIGHT_LEFT
        } else {
            GradientDrawable.Orientation.LEFT_RIGHT
        }
        return GradientDrawable(orientation, intArrayOf(color, color and 0x00FFFFFF))
    }
}

/**
 * The onboarding overlays' fades and the curves of a view coming in and going away. A fade starts on the next frame,
 * so the caller can still wait for its end (awaitEnd).
 */
object AnimationSpecs {
    val enterInterpolator: Interpolator = Interpolators.SHOW_INTERPOLATOR
    val exitInterpolator: Interpolator = Interpolators.HIDE_INTERPOLATOR

    fun fadeIn(view: View): ViewPropertyAnimator = view.animate().alpha(1f).setInterpolator(Interpolators.fadeInInterpolator)

    fun fadeOut(view: View): ViewPropertyAnimator = view.animate().alpha(0f).setInterpolator(Interpolators.fadeOutInterpolator)
}
