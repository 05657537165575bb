/*
 * Builds a bottom sheet dialog on the host's root view. At construction it adds a dim background
 * and a sheet root to the root, inflates the subclass content and takes that content's
 * BottomSheetBehavior, which starts hidden. The behavior's callback fades the dim view and scales
 * the sheet while it slides, and takes both views off the root once the sheet reaches the hidden
 * state. After the first global layout, updateSheetState raises the sheet, and an insets listener
 * keeps its top margin, bottom padding and peek height in step with the window insets. Both
 * dismiss and cancel end in removeFromWindow, which the dismissed flag lets run once.
 */
package dralalio.launcher.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import dralalio.launcher.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.AbstractCollector
import common.DelayedPost
import app.di.DialogHostContext
import common.DismissClickListener
import androidx.core.view.ViewCompat
import android.graphics.Rect
import kotlin.math.max

/**
 * getLayoutResId is final and returns sheetLayoutResId, so subclasses choose their layout only
 * through this constructor argument.
 */
abstract class BottomSheetDialogBase<DM : AbstractCollector>(
    hostContext: DialogHostContext,
    model: DM,
    payload: BaseDialog.DialogPayload,
    private val sheetLayoutResId: Int
) : InflatingDialogController<DM>(hostContext, model, payload) {
    final override fun getLayoutResId(): Int = sheetLayoutResId

    private val sheetBehavior: BottomSheetBehavior<View>
        /**
         * Set by the first onGlobalLayout; until then updateSheetState returns early, so the sheet
         * stays hidden.
         */
        private var laidOut = false
        /**
         * Set by dismiss after super.dismiss; a second dismiss then fails its require, and
         * updateSheetState stops moving the sheet.
         */
        private var dismissRequested = false
        /**
         * True once both views are off the root; it guards every call to removeFromWindow, whose
         * check fails on a second run.
         */
        private var dismissed = false
        var dragDisabled = false
        /**
         * Set once the content is inflated and cleared only by resetLayerTypes, so layers are
         * switched on settling only until the first state that is not settling.
         */
        private var layerEnabled : Boolean = false

        /**
         * Inflated against the host root only for its layout params; init attaches it.
         */
        private val dimBackground: DialogDismissView = layoutInflater.inflate(
            R.layout.dialog_background_dimm,
            hostContext.root,
            false,
        ) as DialogDismissView

        private val sheetRoot: ViewGroup

        private val contentView: ViewGroup

        init {
            val containerView = dimBackground
            val psRoot = layoutInflater.inflate(
                R.layout.dialog_sheet_root,
                hostContext.root,
                false,
            ) as ViewGroup

            // The dim view is added first so it sits beneath the sheet root.
            hostContext.root.addView(containerView)
            hostContext.root.addView(psRoot)

            // Starts transparent; onSlide raises it as the sheet comes up.
            containerView.alpha = 0f

            psRoot.setOnClickListener(DismissClickListener(this))
            sheetRoot = psRoot

            contentView = inflateView()
            layerEnabled = true

            val behavior = let {
                val layoutParams = contentView.layoutParams
                // The content must be a direct child of a CoordinatorLayout whose layout params
                // carry a BottomSheetBehavior, or construction throws.
                require(layoutParams is CoordinatorLayout.LayoutParams) {
                    "The view is not a child of CoordinatorLayout"
                }
                val behavior = layoutParams.behavior
                require(behavior is BottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }

                @Suppress("UNCHECKED_CAST")
                behavior as BottomSheetBehavior<View>
            }

            // Starting hidden and hideable lets the first updateSheetState raise the sheet from
            // hidden, and lets a drag down to hidden end the dialog.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            behavior.isHideable = true
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        show()

                        // Skipped when cancel or the delayed fallback in dismiss has already
                        // removed the views.
                        if (!dismissed) {
                            removeFromWindow()
                        }
                    }

                    if (layerEnabled) {
                        // Any state other than settling calls resetLayerTypes, which also clears
                        // layerEnabled.
                        if (newState == BottomSheetBehavior.STATE_SETTLING) {
                            contentView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                            dimBackground.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        } else {
                            resetLayerTypes()
                        }
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // The offset runs from -1 when hidden to 0 when collapsed. Below 0, alpha
                    // follows it: at -0.5, alpha is 0.5 and scale is 0.9 + 0.1 × 0.5 = 0.95. At 0
                    // or above, both are 1.
                    val alpha = if (slideOffset < 0f) 1f + slideOffset else 1f

                    val scale = 0.9f + (1f - 0.9f) * alpha

                    bottomSheet.scaleX = scale
                    bottomSheet.scaleY = scale

                    dimBackground.alpha = alpha
                }
            })

            sheetBehavior = behavior
            hostContext.inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
        }

    override fun dismiss() {
            require(!dismissRequested)

            super.dismiss()

            dismissRequested = true

            // The behavior animates the sheet down and the callback removes the views on hidden.
            // The post after 200 ms removes them if the callback has not done so by then.
            if (sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

                DelayedPost.postDelayed(
                    sheetRoot,
                    {
                        if (!dismissed) {
                            removeFromWindow()
                        }
                    },
                    200L
                )
            } else {
                if (!dismissed) {
                    removeFromWindow()
                }
            }
        }

    /**
     * Drops the sheet at once when the host shows another dialog or the activity stops; a sheet already
     * off the window stays as it is, and its own later dismiss (the sheet's buttons) still runs once.
     */
    override fun cancel() {
        cancelWork()
        if (!dismissed) removeFromWindow()
    }

    /**
     * Detaches both views from the host root. The check makes a second call throw, so callers test
     * dismissed first.
     */
    protected open fun removeFromWindow() {
            check(!dismissed)

            host.root.removeView(sheetRoot)
            host.root.removeView(dimBackground)

            dismissed = true
        }

        protected open fun resetLayerTypes() {
            contentView.setLayerType(View.LAYER_TYPE_NONE, null)
            dimBackground.setLayerType(View.LAYER_TYPE_NONE, null)
            layerEnabled = false
        }

        /** The sheet's state again after its content changed: expanded when the dialog starts so. */
        fun updateSheetState() = updateSheetState(shouldStartExpanded())

        @SuppressLint("SwitchIntDef")
        protected fun updateSheetState(expanded: Boolean) {
            // Does nothing before the first layout, while dragging is disabled, or once dismiss
            // has begun.
            if (dismissRequested || dragDisabled || !laidOut) {
                return
            }

            // A hidden or settling sheet is sent to expanded or collapsed. A sheet already at rest
            // only gets the dim view fully shown. Any other state, such as dragging, is left
            // alone.
            when (sheetBehavior.state) {
                BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_HIDDEN -> sheetBehavior.state =
                    if (expanded) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
                BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED-> {
                    dimBackground.alpha = 1f
                }
            }
        }

        final override fun onGlobalLayout() {
            super.onGlobalLayout()
            laidOut = true

            // Recomputed on every insets change so the margin, padding and peek follow the status
            // bar and the keyboard.
            // The sheet's margins as laid out, before any insets are added to them.
            val paddings = (sheetRoot.layoutParams as ViewGroup.MarginLayoutParams).let { Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
            ViewCompat.setOnApplyWindowInsetsListener(sheetRoot) { view, insets ->
                val systemBars = insets.getInsets(7)
                val imeInsets = insets.getInsets(8)

                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The inset is added to the saved margin, not the current one, so repeated
                    // insets calls do not pile up.
                    topMargin = paddings.top + systemBars.top
                    view.layoutParams = this
                }

                getContentView().run {
                    // The larger bottom inset plus 8 dp. For example, a 48 px bar, a 600 px
                    // keyboard and density 2.75 give 600 + 22 = 622 px of bottom padding.
                    val bottomInset = max(systemBars.bottom, imeInsets.bottom)
                    val bottomPadding = (8 * getContentView().resources.displayMetrics.density).toInt()

                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        bottomInset + bottomPadding,
                    )
                }

                val peekHeight = dimensionsManager.calculatePeekHeight(
                    host.root.height,
                    systemBars.top
                )
                // The peek height is recomputed from the root's current height, so it follows size
                // and status bar changes.
                sheetBehavior.peekHeight = peekHeight

                updateSheetState(shouldStartExpanded())
                // The same insets are returned, so they still reach the sheet's children.
                insets
            }
        }

        /**
         * Subclasses return true so that updateSheetState opens the sheet expanded rather than at
         * the peek height.
         */
        protected open fun shouldStartExpanded(): Boolean = false

        /**
         * Final so that the sheet root, not the content, is always the container.
         */
        final override fun getContainer(): ViewGroup = sheetRoot
        protected open fun getContentView(): View = contentView

        companion object
    }
