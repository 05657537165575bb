/*
 * Runs a resize dialog with a padding handle and an optional widget handle, both dragged
 * vertically by touch. Every touch on either handle view goes through onTouch: the view follows
 * the finger, and on release the matching handle's moveTo clamps the centre, springs the view
 * there with the fling velocity, and refreshes the undo buttons. Moving the padding handle also
 * drags the widget handle, which keeps its offset, and reports the size through dimensionsManager.
 * Moving the widget handle sets the width on every provider. cancelWork collapses both handles and
 * recycles the shared VelocityTracker.
 */
package app.di

import app.di.AppLifecycle.OnboardingEvent

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import app.HomePresenter as ItemsController
import app.di.WidgetSizeInfo.Builder
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.dialog.InflatingDialogController
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.launch

class ResizeDialog(
    hostContext: DialogHostContext,
    screen: LauncherScreen,
    payload: BaseDialog.DialogPayload,
    itemsController: ItemsController,
    appLifecycle: AppLifecycle,
    val options: DialogOptions,
    val renderer: Navigator,
) : InflatingDialogController<LauncherScreen>(hostContext, screen, payload),
    View.OnTouchListener {

    /**
     * Distance from the touched view's top to the finger at ACTION_DOWN, so the view keeps the
     * same grab point while it moves.
     */
    var dragStartY = 0f
    val model: HomeScreen = itemsController.model
    override fun getLayoutResId() = R.layout.resize_dialog
    val rootView: ViewGroup
    val paddingHandle: PaddingHandle
    val velocityTracker: VelocityTracker
    val handleHeight: Float
    val maxHandleY: Int
    val maxDragY: Float
    val maxFlingVelocity: Float
    val widgetHandle: WidgetHandle?

    init {

        appLifecycle.touchInterception.update(OnboardingEvent.SMOOTH_SCROLL_TO_TOP)

        rootView = inflateView()

        val dismissView: DialogDismissView = rootView.findViewById(R.id.dismiss_view)

        paddingHandle = PaddingHandle()

        velocityTracker = VelocityTracker.obtain()
        handleHeight = rootView.resources.getDimension(R.dimen.material72)
        // Lowest allowed handle centre: screen height minus status bar, less half a handle. For
        // example, 2000 - 80 - 36 gives 1884.
        maxHandleY = dimensionsManager.screenHeight - dimensionsManager.statusBarHeight - (handleHeight / 2).toInt()
        maxDragY = maxHandleY.toFloat()
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()

        dismissView.setOnClickListener(ButtonClickListener(screen, this))

        val providers = renderer.model.providers
        // paddingHandle must be built first, because WidgetHandle reads paddingHandle.maxPosition
        // when it is constructed. When the Builder returns null, there is no widget handle and its
        // view gets no touch listener.
        widgetHandle = Builder
            .fromProviders(options, providers)
            ?.let { WidgetHandle(providers, it.span, it.range.value, it.range.viewSpec.size, it.range.viewSpec.offset) }
    }

    override fun onPaddingsChanged(dimensions: ColorPalette2) {
        show()
    }

    override fun cancelWork() {
        super.cancelWork()
        paddingHandle.collapse()
        widgetHandle?.collapse()
        // Recycled last, so onTouch must not run after cancelWork.
        velocityTracker.recycle()
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        paddingHandle.onGlobalLayout()
        widgetHandle?.onGlobalLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        velocityTracker.addMovement(event)
        val widget = widgetHandle
        return when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                // Example: view y 500 and rawY 530 give 30. A later rawY of 600 then puts the view
                // top at 570.
                dragStartY = event.rawY - v.y
                widget?.run {
                    handleAnimator.cancel()
                    if (v.id == R.id.resize_handle_padding) {
                        animateMoveButton(false)
                        setUndoVisible(false)
                        // Swaps in the stiff 1800 spring so the widget handle trails the padding
                        // handle closely. animateTo replaces it on the next settle.
                        handleAnimator.spring = springAnimation
                    }
                }
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Keeps the view top between 0 and maxDragY - handleHeight. This uses the
                // handleHeight dimension, not the view's own height.
                val y = (event.rawY - dragStartY).let {
                    when {
                        it <= 0f -> 0f
                        it + handleHeight > maxDragY -> maxDragY - handleHeight
                        else -> it
                    }
                }
                v.y = y
                // The widget handle follows the padding handle while it is dragged
                if (v.id == R.id.resize_handle_padding && widget != null) {
                    // Targets the widget view's top so that its centre sits offset pixels below
                    // the padding handle's centre.
                    widget.handleAnimator.animateToFinalPosition(v.y + v.height / 2f + widget.offset - widget.handleView.height / 2f)
                }
                true
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // 1000 yields pixels per second, capped at the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity)

                val handle = when (v.id) {
                    R.id.resize_handle_padding -> paddingHandle
                    // Only an existing WidgetHandle registers this listener on the widget view, so
                    // widget is non-null here.
                    R.id.resize_handle_widget -> widget!!
                    else -> throw SwitchCaseException(v.id)
                }
                // Handles work in centre coordinates, so the view's top is converted to its
                // centre.
                handle.moveTo(
                    position = (v.y + v.height / 2f).toInt(),
                    velocity = velocityTracker.yVelocity
                )
                updateUndoButton(paddingHandle)
                if (widget != null) {
                    updateUndoButton(widget)
                }

                // Shows again the move buttons hidden at ACTION_DOWN. Handles that are already
                // shown return null and do nothing.
                paddingHandle.animateMoveButton(true)
                widget?.animateMoveButton(true)
                true
            }

            else -> false
        }
    }

    inner class PaddingHandle : ResizeHandle(rootView.findViewById(R.id.resize_handle_padding)) {

        override val minPosition = if (dimensionsManager.isExpanded) {
            // Takes the largest sizeRange value among providers, counting null as 0, with 0 when
            // there are none. For example, values 300 and 450 with availableHeight 1600 clamp
            // 1150.
            val maxWidth = renderer.model.providers.fold(null as Int?) { max, view ->
                val size = view.sizeRange?.value ?: 0
                if (max == null || max < size) size else max
            } ?: 0
            dimensionsManager.getClampedSize((this@ResizeDialog.dimensionsManager.availableHeight - maxWidth))
        } else {
            dimensionsManager.defaultHeight
        }

        override val maxPosition = dimensionsManager.getClampedSize(dimensionsManager.savedHeight)

        override fun clampPosition(position: Int): Int {
            val value = dimensionsManager.getClampedSize(position)
            // Leaves room below for the widget handle's offset, but never goes under minHeight.
            // For example, 1884 - 200 gives 1684.
            val limit = (maxHandleY - (widgetHandle?.offset ?: 0))
                .coerceAtLeast(this@ResizeDialog.dimensionsManager.minHeight)
            return if (value > limit) limit else value
        }

        override fun moveTo(position: Int, velocity: Float): Int {
            val value = super.moveTo(position, velocity)
            val widget = widgetHandle
            if (widget != null) {
                // The widget keeps its offset from the new padding position. It animates only when
                // its drawn centre differs, and zero velocity picks expandSpring.
                widget.currentPosition = widget.offset + value
                if (widget.currentPosition != widget.handleView.run { (y + height / 2f).toInt() }) {
                    widget.animateTo(widget.offset + value, 0f)
                }
            }
            // Receives the clamped centre, not the raw touch position.
            dimensionsManager.updateWidgetSize(value)
            return value
        }
    }

    /**
     * currentPosition is a handle centre in pixels, while handleView.y is its top. Conversions
     * between them add or subtract half the view height.
     */
    abstract inner class ResizeHandle(
        val handleView: View,
    ) : ViewTreeObserver.OnGlobalLayoutListener,
        View.OnClickListener {

        abstract val minPosition: Int

        abstract val maxPosition: Int

        val lineView: View = handleView.findViewById(R.id.line)
        val moveButton: View = handleView.findViewById(R.id.move_button)
        val undoButton: View = handleView.findViewById(R.id.undo_button)
        val undoTouchTarget: View = handleView.findViewById(R.id.undo_button_touch_target)
        /**
         * isUndoVisible and isExpanded record the last requested state, so a repeated request
         * returns null and leaves running animations alone.
         */
        var isUndoVisible = false
        var isExpanded = false
        var currentPosition = 0

        /**
         * expandSpring settles moves with no velocity, and collapseSpring settles flings.
         * animateToFinalPosition replaces these final positions.
         */
        val expandSpring = SpringForce(0f).apply {
            setFinalPosition(1f)
            setStiffness(500f)
        }

        val collapseSpring = SpringForce(0f).apply {
            setFinalPosition(0.85f)
            setStiffness(200f)
        }

        val handleAnimator = SpringAnimation(handleView, DynamicAnimation.Y)
            .apply {
                // Stops the spring from pushing the view above the top edge.
                setMinValue(0f)
            }

        init {
            undoTouchTarget.setOnClickListener(this)
            handleView.setOnTouchListener(this@ResizeDialog)
        }

        fun setUndoVisible(visible: Boolean): ViewPropertyAnimator? {
            if (isUndoVisible == visible) {
                return null
            }

            isUndoVisible = visible
            val interpolator = when (visible) {
                true -> Interpolators.SHOW_INTERPOLATOR
                false -> Interpolators.HIDE_INTERPOLATOR
            }
            val scale = if (visible) 1f else 0f

            // The touch target switches at once, while the button scales (and spins -360 when
            // hiding) over 200 ms.
            undoTouchTarget.visibility = if (visible) View.VISIBLE else View.GONE

            return undoButton
                .animate()
                .scaleX(scale)
                .scaleY(scale)
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(interpolator)
                .rotation(
                    when (visible) {
                        true -> 0f
                        false -> -360f
                    }
                )

        }

        fun animateMoveButton(visible: Boolean): ViewPropertyAnimator? {
            if (isExpanded == visible) {
                return null
            }

            isExpanded = visible
            val interpolator = when (visible) {
                true -> Interpolators.SHOW_INTERPOLATOR
                false -> Interpolators.HIDE_INTERPOLATOR
            }
            val scale = if (visible) 1f else 0f

            return moveButton
                .animate()
                .scaleX(scale)
                .scaleY(scale)
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(interpolator)
        }

        override fun onGlobalLayout() {
            // Each layout pass resets the handle so its centre sits on maxPosition.
            currentPosition = maxPosition
            handleView.y = currentPosition.toFloat() - handleView.height / 2f

            lineView.run {
                pivotX = x + width * 2f / 3
                animate()
                    .scaleX(1f)
                    .setDuration(400)
                    .setInterpolator(Interpolators.SHOW_INTERPOLATOR)
            }
            animateMoveButton(true)
            // Starts the undo button 100 ms after the move button. It stays hidden while the
            // handle is on minPosition.
            updateUndoButton(this)?.setStartDelay(100)
        }

        open fun moveTo(
            position: Int,
            velocity: Float,
        ): Int {
            currentPosition = clampPosition(position)
            updateUndoButton(this)
            // Animates when the drawn centre is off target or a fling needs its velocity carried
            // on, even if the centre already matches.
            if (currentPosition != handleView.run { (y + height / 2f).toInt() } ||
                velocity != 0f
            ) {
                animateTo(currentPosition, velocity)
            }
            return currentPosition
        }

        abstract fun clampPosition(position: Int): Int

        open fun collapse() {

            lineView.animate()
                .scaleX(0f)
                .setDuration(200)
                .setInterpolator(Interpolators.HIDE_INTERPOLATOR)

            setUndoVisible(false)
                ?.setDuration(100)

            animateMoveButton(false)
                ?.apply {
                    setDuration(100)
                    setStartDelay(140)
                    setInterpolator(Interpolators.HIDE_INTERPOLATOR)
                }

            // 250 ms outlasts the slowest collapse animation, the move button's 140 ms delay plus
            // 100 ms.
            host.contentView.postDelayed({ onCollapseDone() }, 200 + 50L)
        }

        fun animateTo(position: Int, velocity: Float) {
            val animTo = position - handleView.height / 2f
            if (animTo < 0f) {
                // The target top is the centre minus half the view height, so any centre below
                // half the height throws.
                throw IllegalArgumentException("Animating to negative position $animTo = $position-(${handleView.height}) / 2f)")
            }
            handleAnimator.spring = if (velocity == 0f) {
                expandSpring
            } else {
                collapseSpring
            }
            handleAnimator.setStartVelocity(velocity)
            handleAnimator.animateToFinalPosition(animTo)
        }

        override fun onClick(view: View) {
            // The undo tap returns the handle to minPosition unless its drawn centre is already
            // there.
            if (handleView.run { (y + height / 2f).toInt() } != minPosition) {
                moveTo(minPosition, 0f)
            }
        }
    }

    inner class WidgetHandle(
        val providers: List<LauncherWidgetView>,
        val span: Int,
        val defaultSize: Int,
        val minSize: Int,
        val maxSize: Int,
    ) : ResizeHandle(rootView.findViewById(R.id.resize_handle_widget)) {

        init {
            require(providers.isNotEmpty())
        }

        /**
         * Distance from the padding handle's centre to this handle's centre, starting at span.
         */
        var offset = span

        val springAnimation = SpringForce(0f).apply {
            setFinalPosition(1f)
            setStiffness(1800f)
        }

        /**
         * Computed once at construction, from the initial offset.
         */
        override val maxPosition = paddingHandle.maxPosition + offset

        override val minPosition: Int
            get() = paddingHandle.currentPosition + defaultSize

        override fun clampPosition(position: Int): Int {
            val paddingCenter = paddingHandle.handleView.run { height / 2f + y }
            // Example: padding centre 1000, position 1250, minSize 100 and maxSize 200 give offset
            // 200. That gives 1200, then clamped to 0..maxHandleY.
            val clampedOffset = (position - paddingCenter).toInt().coerceIn(minSize, maxSize)
            return (paddingCenter + clampedOffset).toInt().coerceIn(0, maxHandleY)
        }

        override fun moveTo(position: Int, velocity: Float): Int {
            val value = super.moveTo(position, velocity)
            val handle = paddingHandle.handleView
            // Measured from the padding view's drawn centre, which may still be animating, rather
            // than from its currentPosition.
            offset = value - (handle.y + handle.height / 2f).toInt()

            providers.forEach {
                it.setWidthPx(offset)
            }

            // When the resized row reports a state, the first item equal to it is selected in the
            // overlay list.
            val dragState = model.resizedRow(providers)
            if (dragState.state != null) {
                for (i in dragState.items.indices) {
                    if (dragState.items[i] == dragState.state) {
                        dragState.overlay.listView.selectItem(i)
                        break
                    }
                }
            }
            return value
        }

        override fun collapse() {
            super.collapse()
            // Runs on mainScope after collapsing. It applies the width to each provider whose
            // current width is unknown or differs from span.
            mainScope.launch {
                providers.forEach {
                    val currentWidth = it.currentWidthPx
                    if (currentWidth == null || span != currentWidth) {
                        it.applyWidthAsync(options)
                    }
                }
            }
        }
    }

    companion object {
        fun updateUndoButton(handle: ResizeHandle): ViewPropertyAnimator? {
            // Shows undo whenever the handle sits anywhere other than its minPosition.
            return handle.setUndoVisible(handle.currentPosition != handle.minPosition)
        }
    }

}
