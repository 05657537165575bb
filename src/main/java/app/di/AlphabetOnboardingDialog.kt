/*
 * Builds an onboarding overlay whose content is padded for the status bar and system insets and,
 * on a light theme only, given horizontal scrims at both edges. The root starts transparent with
 * both handles hidden. One coroutine fades the root in, waits 200 ms, pulses the right handle and
 * then the left, and calls show() only after both pulses finish. Dismissal fades the root out,
 * detaches it from the host view and then hands off to the base dismiss.
 */
package app.di

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.InflatingDialogController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlphabetOnboardingDialog(
    hostContext: DialogHostContext,
    model: OnboardingModel,
    payload: BaseDialog.DialogPayload,
) : InflatingDialogController<OnboardingModel>(hostContext, model, payload) {

    override fun getLayoutResId(): Int = layoutResId

    @get:JvmName("alphabetLayoutResId") val layoutResId: Int
        get() = R.layout.dialog_alphabet_onboarding

    /**
     * Declared before the init block, so the root is already inflated when the block runs.
     */
    val root: ViewGroup = inflateView()

    init {
        // Keep the content clear of the status bar and the system insets.
        root.applyGroupInsetsListener { _, insets, initialPadding, _ ->
            val box = root.findViewById<View>(R.id.system_window_box)
            // Top padding stacks the status bar height, the original padding and the inset, e.g.
            // 24 + 8 + 0 = 32.
            box.setPadding(
                box.paddingLeft,
                dimensionsManager.statusBarHeight() + initialPadding.top + insets.top,
                box.paddingRight,
                initialPadding.bottom + insets.bottom
            )
        }

        val horizontalScrimLeft = root.findViewById<View>(R.id.scrim_view_left)
        val horizontalScrimRight = root.findViewById<View>(R.id.scrim_view_right)

        // On a dark theme the scrims keep whatever background the layout gives them.
        if (!hostContext.context.isDarkTheme) {
            val scrimColor = context.resolveColor(R.color.scrim_intense)
            horizontalScrimLeft.background = ScrimFactory.create(scrimColor, Gravity.START)
            horizontalScrimRight.background = ScrimFactory.create(scrimColor, Gravity.END)
        }

        root.alpha = 0f

        val handleLeft = root.findViewById<View>(R.id.handle_left)
        val handleRight = root.findViewById<View>(R.id.handle_right)

        // INVISIBLE rather than GONE keeps the handles laid out, so the pivots in animatePulse see
        // real sizes.
        handleLeft.isInvisible = true
        handleRight.isInvisible = true

        // Each await suspends, so each step waits for the previous one to end.
        workScope.launch {
            AnimationSpecs.fadeIn(root).awaitEnd()

            delay(200L)

            handleRight.isInvisible = false
            animatePulse(handleRight)

            handleLeft.isInvisible = false
            animatePulse(handleLeft)

            show()
        }
    }

    /**
     * Grows the view from its top edge, then shrinks it toward its bottom edge; a 40 px width puts
     * pivotX at 20.
     */
    private suspend fun animatePulse(view: View) {
        view.scaleY = 0f
        view.scaleX = 0f

        view.pivotX = view.width / 2f
        view.pivotY = 0f

        view
            .animate()
            .scaleX(1f)
            .setInterpolator(AnimationSpecs.enterInterpolator)
            .setDuration(300)
            .scaleY(1f)
            .awaitEnd()

        view.pivotY = view.height.toFloat()

        view
            .animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(250)
            .setInterpolator(AnimationSpecs.exitInterpolator)
            .awaitEnd()
    }

    /**
     * The root is removed only after the fade-out ends, and super.dismiss() runs after that.
     */
    override fun dismiss() {
        workScope.launch {
            AnimationSpecs.fadeOut(root).awaitEnd()

            host.hostView().removeView(root)
            super.dismiss()
        }
    }
}
