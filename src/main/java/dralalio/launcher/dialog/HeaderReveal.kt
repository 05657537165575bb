/*
 * Puts text and an optional start-side icon into a dialog's header view, hides it, waits, then
 * runs a reveal animation that shows it. The class wraps the suspending function as a suspend
 * block over a coroutine scope, so it can be passed where such a block is expected.
 */
package dralalio.launcher.dialog

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.R
import kotlinx.coroutines.delay
import common.RevealAnimations

// Fills the dialog header, keeps it hidden for a moment, then reveals it from its start edge.
suspend fun revealHeader(dialogView: View, headerText: CharSequence?, headerIcon: Drawable?) {
    val headerTextView: AppCompatTextView = dialogView.findViewById(R.id.header_text_view)
    headerTextView.text = headerText
    if (headerIcon != null)
        // A null icon leaves any drawables already on the view unchanged.
        headerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(headerIcon, null, null, null)
    // Invisible rather than gone keeps the view laid out, so its height is still known when the
    // reveal is built.
    headerTextView.visibility = View.INVISIBLE
    delay(600)
    RevealAnimations.apply {
        // The reveal centre sits at the start edge, halfway down; a 48-pixel-tall header gives the
        // point (0, 24).
        createReveal(headerTextView, 0, headerTextView.height / 2).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // The view is shown only once the animation starts, so it does not appear
                    // fully before the reveal.
                    headerTextView.visibility = View.VISIBLE
                }
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
            })
            duration = 800
            start()
        }
    }
}

/** The header reveal as a dialog's work launches it (see [revealHeader]). */
class ShowLabelTask(
    private val dialogView: View,
    private val headerText: CharSequence?,
    private val headerIcon: Drawable?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; the scope is not used either.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = revealHeader(dialogView, headerText, headerIcon)
}
