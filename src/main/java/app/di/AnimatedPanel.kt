package app.di

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

internal abstract class AnimatedPanel(
    val host: CardHost,
    val dataSource: RemoteConfig,
    @LayoutRes layoutRes: Int,
) : ViewTreeObserver.OnGlobalLayoutListener, DialogPresenter.Listener {

    companion object

    // Keeps the panel's bottom padding clear of the window insets
    object PaddingAdjuster : (View, Insets2, Rect, Rect) -> Unit {

        override fun invoke(target: View, padding: Insets2, appliedPadding: Rect, remaining: Rect) {
            // Bottom padding becomes the originally applied bottom plus the inset, e.g. 16 + 48 =
            // 64; other sides are kept.
            target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight,
                appliedPadding.bottom + padding.bottom)
        }
    }

    @JvmField
    val activity = host.activity()
    open val textView: TextView? = null
    /** The activity as the sheets read their texts from it (PurchaseSheet). */
    @JvmField
    val owner = activity
    /** The activity as the Java sheets read their texts and start intents from it (ManagePresenter). */
    @JvmField
    val context: android.content.Context = activity
    @JvmField
    val dispatcher = host.dispatcher()
    val container: ViewGroup = activity.panelContainer()
    @JvmField
    val panelView: ViewGroup = activity.layoutInflater.inflate(layoutRes, container, false) as ViewGroup
    // A child of the activity's scope: the panel cancels its own work when it leaves, the
    // activity's goes on.
    @JvmField
    val scope: CoroutineScope =
        activity.let { owner ->
            val activityScopeProvider = owner.lifecycleScope
            CoroutineScope(activityScopeProvider.coroutineContext + Job(activityScopeProvider.coroutineContext[Job]))
        }
    val slideAnimator: SpringAnimation
    var highlightAnimator: SpringAnimation? = null

    init {
        slideAnimator = SpringAnimation(
            panelView,
            DynamicAnimation.TRANSLATION_Y,
        ).apply {
            spring = SpringForce().setStiffness(150f)
        }
        container.addView(panelView)
        // Stays invisible until the first layout pass gives it a measured height for the
        // animation.
        panelView.visibility = View.INVISIBLE
        panelView.viewTreeObserver.addOnGlobalLayoutListener(this)
        ViewUtilsKt.applyGroupInsetsListener(panelView, PaddingAdjuster)
    }

    abstract fun initLayout()

    final override fun onPaddingsChanged(dimensions: ColorPalette2) {
    }

    /**
     * Runs once: the listener is removed before anything else so later layout passes do not
     * relaunch the animation or report the height again.
     */
    final override fun onGlobalLayout() {
        panelView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        scope.launch {
            runEnterAnimation()
        }
        host.onPanelHeightChanged(panelView.height)
    }

    private suspend fun runExitAnimation() {
        // Slide the panel off screen
        scope.cancel(null)
        slideAnimator.let { animator ->
            animator.animateToFinalPosition(container.height.toFloat())
            // Any highlight spring is stopped and dropped before the slide finishes so it does not
            // keep animating a detached button.
            highlightAnimator?.cancel().also {
                highlightAnimator = null
            }
            if (animator.isRunning) {
                // Chain the continuation as the End handler
                suspendCoroutine<Unit> { continuation ->
                    animator.addEndListener(
                        ResumeOnEndListener(
                            animator,
                            continuation,
                        ),
                    )
                }
            }
        }
        container.removeView(panelView)
    }

    /**
     * The panel's entry on its first layout (onGlobalLayout): it starts one panel height below its place,
     * becomes visible and springs up into place. runPanelAnimation is its exit, run when the screen
     * replaces it.
     */
    private fun runEnterAnimation() {
        panelView.translationY = panelView.height.toFloat()
        panelView.visibility = View.VISIBLE
        slideAnimator.animateToFinalPosition(0f)
    }

    open suspend fun runPanelAnimation() {
        runExitAnimation()
    }

    fun setupHighlight(button: TextView) {
        highlightAnimator = SpringAnimation(button, DynamicAnimation.TRANSLATION_Z, 0f).apply {
            spring =
                SpringForce(0f).apply {
                    setStiffness(5f)
                    setDampingRatio(0f)
                }
            // Threshold scales with density, e.g. 5 × 2.0 = 10 px on a 2x screen.
            minimumVisibleChange = activity.resources.displayMetrics.density * 5f
            animateToFinalPosition(activity.resources.getDimension(R.dimen.elevation_purchase_button_highlighted))
        }
    }

    final override fun onLayoutUpdated() {
    }

    final override fun onSideInsetChanged() {
    }

    final override fun onTopPaddingChanged() {
    }
}
