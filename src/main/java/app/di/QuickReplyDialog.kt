/*
 * Drives a pop-up panel anchored at model.viewport. The panel lists the model's adapter items and
 * has an optional inline reply field that fills a notification action's PendingIntent with
 * RemoteInput results. Construction claims the shared HomeActivity dialog views, aligns the panel
 * to the side of the root where the anchor lies, and hooks drag, layout, notification and LiveData
 * observers; it can also set up a widget-resize slider. The first layout while the root is
 * attached places the panel and starts a circular reveal; later layouts only move it. The
 * currentInfo value drives showReplyInput, which saves and restores a draft in
 * draftStore.fallbackSettings, and cancelWork plays a shrink-and-fade exit toward the anchor
 * before handing off to the base class.
 */
package app.di

import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.notification.MediaSessionTracker
import dralalio.launcher.notification.NotificationController
import dralalio.launcher.notification.NotificationQueue
import dralalio.launcher.notification.NotificationRegistry
import dralalio.launcher.ui.ElasticDragDismissFrameLayout
import dralalio.launcher.ui.HomeActivity

import com.google.android.material.slider.Slider

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

import common.AnimatorType

import app.di.ItemTouchCallback as ItemCallback
// What the pop-up's model hands over as its dispatcher (AppDrawerViewModel.dispatcher: Clock2)
import app.di.Clock2 as DialogOptionsSource
// The reveal's listener (visible as it starts; at its end later moves animate and an open reply field takes the focus)
import app.di.SearchBarAnimatorListener as HostAnimatorListener

import kotlinx.coroutines.launch

/**
 * Acts as its own drag, layout-change, text-watcher and notification listener, so init registers
 * this for each of those roles and cancelWork unhooks the drag and layout ones.
 */
class QuickReplyDialog(
    host: DialogHostContext,
    model: AppDrawerViewModel,
    val draftStore: PopupWidgetController,
    val replyItems: DialogOptionsSource,
    payload: BaseDialog.DialogPayload,
    val origin: AnalyticsTracker3,
    val settings: AnalyticsTracker2,
    val notificationListener: NotificationController,
    val widgetProvider: WidgetInfoProvider,
    hapticSettings: HapticSettings,
) : BaseDialog<AppDrawerViewModel>(host, model, payload),
    ElasticDragDismissFrameLayout.DragListener, View.OnLayoutChangeListener,
    TextWatcher,
    NotificationController.NotificationControllerListener {

    /**
     * Belongs to HomeActivity, so host must be a HomeActivity or the cast throws
     * ClassCastException; inUse stays true until onDismissRequested clears it after the exit
     * animation.
     */
    @JvmField
    val binding = (host as HomeActivity).dialogBinding
    @JvmField
    val rootView = binding.root
    val replyPanel = binding.container
    val dragDismissLayout = binding.dragDismissLayout
    @JvmField
    val recyclerView = binding.recyclerView
    val headerText = rootView.findViewById<TextView>(R.id.header_text_view)
    val editView = rootView.findViewById<View>(R.id.edit_view)
    val clearAllView = rootView.findViewById<View>(R.id.clear_all_view)
    val dismissView = rootView.findViewById<DialogDismissView>(R.id.dismiss_view)

    init {
        rootView.findViewById<View>(R.id.reply_box)
    }

    val replyGroup = rootView.findViewById<View>(R.id.reply_group)
    val sendButton = rootView.findViewById<AppCompatImageView>(R.id.reply_button_send)
    @JvmField
    val replyEditText = binding.replyEditText
    /**
     * Fed from model.emptyState: true shows the clear-all button, false takes it out of layout
     * with GONE.
     */
    val replyGroupObserver: (Boolean) -> Unit = {
        clearAllView.visibility = if (it) View.VISIBLE else View.GONE
    }
    /**
     * A non-null currentInfo opens the reply field for that action; null closes it and saves any
     * typed draft.
     */
    val draftObserver: (AppInfo?) -> Unit = { showReplyInput(it) }
    /**
     * Set only when the resize layout is shown and widgets exist; kept so cancelWork can drop its
     * change listeners.
     */
    var resizeSlider: Slider? = null
    @JvmField
    val itemTouchHelper: ItemTouchHelper
    /**
     * Becomes true once the reveal is scheduled, after which updatePosition only moves the panel
     * instead of starting another reveal.
     */
    var animating = false
    /**
     * When true, updatePosition animates y changes instead of jumping to the new y.
     */
    @JvmField
    var animateYMove = false

    init {
        binding.inUse = true
        // Caps the panel's height before its first layout, so the first clamp in updatePosition
        // already sees the final height.
        onPaddingsChanged(dimensionsManager)
        // An anchor to the right of the root's middle aligns the panel to the end edge, any other
        // to the start edge: with a root width of 1080 the centre is 540, so viewport.x 700 picks
        // END and 540 picks START.
        val overlappingCenter = rootView.width / 2
        val gravity = if (model.viewport.x > overlappingCenter) Gravity.END else Gravity.START
        val lp = replyPanel.layoutParams as FrameLayout.LayoutParams
        // Horizontal alignment comes from gravity only; the vertical spot is set later through y
        // in updatePosition.
        lp.gravity = gravity or Gravity.TOP
        replyPanel.layoutParams = lp
        dragDismissLayout.listeners += this
        replyPanel.addOnLayoutChangeListener(this)
        notificationListener.setListener(this)
        clearAllView.setOnClickListener { model.cacheStore.dismissDialogIfActive() }
        // The edit button opens the options of the pop-up's item as its empty state's long press does (the item with
        // itself as parent: EmptyStateNotificationItem.expandInto), which offer the pop-up's editor ("Edit <item>")
        editView.setOnClickListener { model.adapter.add(ItemAction(model.sourceItem, model.sourceItem), false) }
        sendButton.setOnClickListener { sendReply(replyEditText.text) }
        dismissView.setOnClickListener { show() }
        // observeForever ties these observers to no lifecycle, so they stay attached until removed
        // in cancelWork.
        model.currentInfo.observeForever(
            ObserverWrapper(draftObserver)
        )
        model.emptyState.observeForever(
            ObserverWrapper(replyGroupObserver)
        )
        // If pendingRefresh is true, an already inflated layout is reused, or else the stub is
        // inflated; inflating replaces the stub, so later dialogs find the layout by id. If false,
        // an inflated layout is hidden and layout stays null if it never was inflated.
        val inflated = model.pendingRefresh
        val layout = if (inflated) {
            rootView.findViewById<ViewGroup>(R.id.action_widget_resize_layout)?.also { it.visibility = View.VISIBLE }
                ?: run {
                    rootView.findViewById<ViewStub>(R.id.action_widget_resize_stub).inflate() as ViewGroup
                }
        } else {
            rootView.findViewById<ViewGroup>(R.id.action_widget_resize_layout)?.also { it.visibility = View.GONE }
        }
        val widgets = model.feedGroup.currentInfo
        if (layout != null && layout.visibility == View.VISIBLE && widgets.isNotEmpty()) {
            val rSlider = layout.findViewById<Slider>(R.id.action_widget_resize_slider)
            resizeSlider = rSlider
            val rDone = layout.findViewById<View>(R.id.action_widget_resize_done_button)
            // A null result from fromProviders makes checkNotNull throw IllegalStateException with
            // this message, which aborts construction.
            val dims = WidgetSizeInfo.Builder.fromProviders(widgetProvider, widgets)
                ?: checkNotNull(null) { "Failed to load widget resize dimensions" }
            rSlider.run {
                // The slider spans the minimum to maximum height of the range and starts at the
                // current span: a range of 1..4 with span 2 puts the thumb at 2.
                valueFrom = dims.range.heightRange.minHeight.toFloat()
                valueTo = dims.range.heightRange.maxHeight.toFloat()
                value = dims.span.toFloat()
                addOnChangeListener(ResizeListener(this@QuickReplyDialog, widgets))
            }
            rDone.setOnClickListener { show() }
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        rootView.run {
            // Let the list lay out while visible, then hide the dialog until the reveal animation.
            visibility = View.VISIBLE
            recyclerView.requestLayout()
        }
        // INVISIBLE rather than GONE keeps the root's size, so layout callbacks and the reveal
        // have real dimensions to work with.
        rootView.visibility = View.INVISIBLE
        recyclerView.adapter = model.adapter
        headerText.text = model.sourceItem.title
        headerText.setOnLongClickListener {
            showReplyInput(null)
            true
        }
        // Swiping list items goes through the model's adapter, with haptic feedback following
        // hapticSettings.
        val swipeCallback = ItemCallback(model.adapter, hapticSettings)
        itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        replyEditText.setOnEditorActionListener { _, _, _ ->
            sendReply(replyEditText.text)
            true
        }
        if (BuildFlags.hasScrollChangeListener) {
            // Shared with the scroll listener so it can tell the first scroll callback from later
            // ones.
            val firstScroll = Ref.BooleanRef().apply { element = true }
            recyclerView.setOnScrollChangeListener(ScrollStateListener(firstScroll, this))
        }
        workScope.launch {
            origin.events.collect(TouchInterceptor(this@QuickReplyDialog))
        }
        replyPanel.requestFocus()
    }

    /**
     * Returns early when the visibility already matches, either visible with an action or gone
     * with null, so repeated values neither reset the field nor save the draft twice.
     */
    fun showReplyInput(replyAction: AppInfo?) {
        if ((replyGroup.visibility == View.VISIBLE) == (replyAction != null)) {
            return
        }
        replyGroup.visibility = if (replyAction != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (replyAction == null) {
            // The closing path hides the keyboard, stores any non-empty draft with the item type
            // and the current time, empties the field and detaches the watcher.
            host.inputMethodManager.hideSoftInputFromWindow(replyEditText.windowToken, 0)
            val replyDraft = replyEditText.textString()
            // An empty field leaves any earlier saved entry in place rather than overwriting it.
            if (!replyDraft.isNullOrEmpty()) {
                draftStore.fallbackSettings = PopupWidgetController.WidgetEntry(
                    model.sourceItem.itemType, System.currentTimeMillis(), replyDraft
                )
            }
            replyEditText.setText("")
            replyEditText.removeTextChangedListener(this)
            return
        }
        // Restores the saved draft, if any, and uses the action's own title as the hint.
        val draftText: CharSequence = draftStore.fallbackSettings?.title ?: ""
        replyEditText.setText(draftText)
        replyEditText.hint = replyAction.platformAction.title
        setSendEnabled(draftText.isNotEmpty())
        // Focus and the soft keyboard are only requested when currentInfo is set and
        // loadingInProgress is true; otherwise the field is filled without taking focus.
        if (model.currentInfo.value != null) {
            if (model.loadingInProgress) {
                replyEditText.visibility = View.VISIBLE
                replyEditText.requestFocus()
                host.inputMethodManager.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT)
                // Puts the cursor after the restored draft.
                replyEditText.setSelection(replyEditText.text.length)
            }
        }
        // Added after setText so restoring the draft doesn't fire onTextChanged; the visibility
        // guard above keeps it from being added twice.
        replyEditText.addTextChangedListener(this)
    }

    override fun onDragProgress() {
    }

    override fun onMediaChanged(info: MediaSessionTracker.MediaData?) {
    }

    override fun onDragDismissed() {
        show()
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        updatePosition()
    }

    /**
     * Two independent checks: a key equal to the selected item's type triggers a refresh, and a
     * key carried by any listed item rebuilds the list models, so one change can do both.
     */
    override fun onChanged2(key: AppKey, notification: NotificationQueue, flag: Boolean) {
        if (key == model.selectedItem.itemType) {
            workScope.launch {
                model.refresh(recyclerView)
            }
        }
        // update item in list.
        if (model.items.any { it.itemType == key }) {
            model.adapter.run {
                val newItems = model.buildItemModels()
                val oldItems = displayedItems
                val list = recyclerView
                if (list != null) {
                    // Applies the new item models on the next animation frame instead of during
                    // the current callback.
                    ViewCompat.postOnAnimation(list) { apply(newItems, oldItems) }
                } else {
                    apply(newItems, oldItems)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Null or empty text does nothing. With an action, the text goes into the results Bundle under
     * the RemoteInput's result key, and those results are attached to a fresh Intent that fills in
     * the action's PendingIntent. Without an action, only the field and the saved draft are
     * cleared.
     */
    fun sendReply(editable: Editable?) {
        if (editable.isNullOrEmpty()) {
            return
        }
        val action = model.currentInfo.value
        if (action != null) {
            val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val results = Bundle().also { it.putString(action.remoteInput.getResultKey(), editable.toString()) }
            RemoteInput.addResultsToIntent(action.platformAction.getRemoteInputs(), intent, results)
            try {
                action.actionIntent.send(context, 0, intent)
            } catch (e: PendingIntent.CanceledException) {
                DatabaseLog.reportMissingActivity(context)
            }
            settings.logEvent("quick_reply_sent")
        }
        replyEditText.setText("")
        draftStore.fallbackSettings = null
    }

    fun setSendEnabled(enabled: Boolean) {
        // A disabled button is tinted with the secondary colour and ignores clicks.
        val colorAttrResId = if (enabled) R.attr.onBackgroundColor else R.attr.onBackgroundSecondaryColor
        val tint = ColorStateList.valueOf(ThemeUtils.resolveColor(replyEditText.context, colorAttrResId))
        sendButton.run {
            ImageViewCompat.setImageTintList(this, tint)
            isEnabled = enabled
        }
    }

    override fun onPaddingsChanged(limits: ColorPalette2) {
        replyPanel.setMaxHeight(limits.maxHeight())
    }

    override fun cancelWork() {
        // Closing the reply field first saves the draft and hides the keyboard before the exit
        // animation.
        if (model.currentInfo.value != null) {
            showReplyInput(null)
        }
        val rPoint = model.viewport
        val replyScreenLocation = replyPanel.let {
            val pair = IntArray(2)
            it.getLocationOnScreen(pair)
            Point(pair[0], pair[1])
        }

        replyPanel.apply {
            // The pivot is the anchor minus the panel's on-screen top-left: with the anchor at
            // (700, 900) and the panel at (400, 600), the pivot is (300, 300), so the panel
            // shrinks toward the anchor.
            pivotX = rPoint.x .toFloat() - replyScreenLocation.x
            pivotY = rPoint.y .toFloat() - replyScreenLocation.y
            // Shrinks to 20% and fades out over 250 ms; only the end action hides the shared views
            // and frees them.
            animate()
                .scaleX(0.2f)
                .scaleY(0.2f)
                .alpha(0f)
                .setDuration(250.milliseconds.inWholeMilliseconds)
                .setInterpolator(AnimatorType.exitInterpolator)
                .withEndAction {
                    onDismissRequested(this@QuickReplyDialog)
                }
                .start()
        }
        // The views are shared with the next pop-up, so their callbacks are cleared so they stop
        // calling into this dialog.
        editView.setOnClickListener(null)
        clearAllView.setOnClickListener(null)
        sendButton.setOnClickListener(null)
        dismissView.setOnClickListener(null)
        headerText.setOnLongClickListener(null)
        replyPanel.removeOnLayoutChangeListener(this)
        dragDismissLayout.listeners -= this
        replyEditText.setOnEditorActionListener(null)
        model.emptyState.removeObserver(
            ObserverWrapper(replyGroupObserver)
        )
        model.currentInfo.removeObserver(
            ObserverWrapper(draftObserver)
        )
        notificationListener.registerListener(this)
        if (BuildFlags.hasScrollChangeListener) {
            recyclerView.setOnScrollChangeListener(null)
        }
        resizeSlider?.clearOnChangeListeners()
        super.cancelWork()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any non-empty text enables the send button, and null or empty text disables it.
        setSendEnabled(!s.takeIf { it != null }.isNullOrEmpty())
    }

    override fun onLayoutUpdated() {
        updatePosition()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Hands the work to EditTextSetter on workScope and always reports a match.
     */
    override fun matchesFilter(ls: AppInfo?, sequence: CharSequence?): Boolean {
        workScope.launch(block = EditTextSetter(this, ls, sequence))
        return true
    }

    fun updatePosition() {
        val rPoint = model.viewport
        // The anchor's y is clamped by bounds for the panel's current height, so a taller panel
        // can end up above the anchor.
        val y = replyPanel.run {
            bounds.clampY(rPoint.y, height)
        }
        // Once the reveal is scheduled, or while the root is detached, only y changes; the reveal
        // branch runs only at the first update while attached.
        if (animating || !this.rootView.isAttachedToWindow) {
            if (y != replyPanel.y) {
                if (!animateYMove) {
                    replyPanel.y = y
                } else {
                    replyPanel.animate()
                        .setInterpolator(AnimatorType.moveInterpolator)
                        .y(y)
                        .withEndAction { updatePosition() }
                }
            }
        } else {
            // First layout while attached: place the panel and start the reveal.
            animating = true
            replyPanel.y = y

            val rootView = rootView
            val animator = AnimatorType.circularReveal(rootView, rPoint.x, rPoint.y)
            animator.setDuration(300.milliseconds.inWholeMilliseconds)
            animator.addListener(HostAnimatorListener(this))
            // Posted so the reveal starts after the current layout pass, once the panel's y is in
            // place.
            rootView.post { animator.start() }
        }
    }
}

/**
 * The end of the pop-up's exit animation: its shared views (HomeActivity.dialogBinding) are hidden, put back to
 * their resting scale and alpha, and free for the next pop-up.
 */
private fun onDismissRequested(dialog: QuickReplyDialog) {
    dialog.rootView.visibility = View.GONE
    dialog.replyPanel.apply {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
    }
    dialog.binding.inUse = false
}
