package dralalio.launcher.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.ui.ButtonDefaultBackground
import app.di.DialogHostContext
import app.di.DialogTarget
import common.NegativeClickListener
import common.PositiveClickListener
import kotlinx.coroutines.CoroutineScope

class SimpleSheetDialog(
    context: DialogHostContext,
    dialogHostContext: DialogContentHost,
    payload: BaseDialog.DialogPayload,
    val config: DialogContentHost.BuilderResult,
) : BottomSheetDialogBase<DialogContentHost>(
    context,
    dialogHostContext,
    payload,
    R.layout.dialog_sheet_simple
) {

    var result = DialogTarget.NEUTRAL

    companion object {
        /** Opens the dialog that [content] builds on [host] (ComponentIconLoader names the host's opener after the dialog). */
        fun createViewModelFor(host: DialogHost, content: (DialogBuilder) -> Unit): DialogContentHost =
            DialogHost.show(host, content)
    }

    /** The sheet's work scope, where its content binders launch their work (NotificationBindAction's preview). */
    @JvmField val scope: CoroutineScope = workScope
    /** The same scope under the name the Java callers read (AnimateTextListener, FontHeaderStyler). */
    @JvmField val coroutineScope: CoroutineScope = scope

    // Any custom view (if present) for this bottom sheet.
    @get:JvmName("getCustomContentView") lateinit var contentView: View

    // ----- CONSTRUCTOR -----

    init {
        val headerTextView: TextView = inflatedView!!.findViewById(R.id.header_text_view)
        val contentTextView: TextView = inflatedView!!.findViewById(R.id.content_text_view)

        val positiveButton: TextView = inflatedView!!.findViewById(R.id.button_positive)
        val negativeButton: TextView = inflatedView!!.findViewById(R.id.button_negative)

        // Setup the custom content view, if a layout is given.
        config.contentViewLayoutRes.takeIf { it != 0 }?.let {
            val container: ViewGroup = inflatedView!!.findViewById(R.id.content_view_container)
            container.visibility = View.VISIBLE
            contentView = layoutInflater.inflate(it, container, false)
            container.addView(contentView)

            // Allow outside source code to access this view if needed.
            config.onContentViewInitialized?.invoke(this, contentView)
        }

        // Setup our title.
        config.fullTitle.let {
            val hasTitle = it.isNullOrEmpty().not()
            headerTextView.visibility = if (hasTitle) View.VISIBLE else View.GONE
            if (hasTitle) headerTextView.text = it
        }

        // Setup our message.
        config.message.let {
            val hasMessage = it != null
            contentTextView.visibility = if (hasMessage) View.VISIBLE else View.GONE
            if (hasMessage) {
                if (config.allowLinksInMessage) {
                    contentTextView.movementMethod = LinkMovementMethod.getInstance()
                    contentTextView.setText(it, TextView.BufferType.SPANNABLE)
                } else {
                    contentTextView.text = it
                }
                if (config.isMessageSelectable) {
                    contentTextView.setTextIsSelectable(true)
                }
            }
        }

        // Hide the message view again if the message is empty.
        config.message.let {
            val hasContent = it.isNullOrEmpty().not()
            contentTextView.visibility = if (hasContent) View.VISIBLE else View.GONE
            if (hasContent) contentTextView.text = it
        }

        // Setup our buttons based on BuilderResult configurations.
        config.positiveButtonText.let {
            // Append the secondary text as a subtitle.
            val buttonText = it?.let { primaryText ->
                ButtonDefaultBackground.SubtitleFormatter.appendSubtitle(
                    primaryText,
                    config.positiveButtonSecondaryText,
                )
            }
            val hasButtonText = !buttonText.isNullOrEmpty()
            positiveButton.visibility = if (hasButtonText) View.VISIBLE else View.GONE
            if (hasButtonText) positiveButton.text = buttonText
        }

        config.negativeButtonText.let {
            val hasButtonText = !it.isNullOrEmpty()
            negativeButton.visibility = if (hasButtonText) View.VISIBLE else View.GONE
            if (hasButtonText) negativeButton.text = it
        }

        // Attach our button listeners.
        positiveButton.setOnClickListener(PositiveClickListener(this@SimpleSheetDialog, dialogHostContext))
        negativeButton.setOnClickListener(NegativeClickListener(this@SimpleSheetDialog, 0))
    }

    // ----- OVERRIDDEN METHODS -----

    // Handle our result called for the current dialog.
    override fun removeFromWindow() {
        super.removeFromWindow()

        // Only call dialog result if we were autoclosing.
        if (config.closeOnPositiveButtonPress) {
            config.onDialogClosed?.invoke(this@SimpleSheetDialog, result)
        }
    }

    // Start expanded only if configured to.
    override fun shouldStartExpanded() = config.fullyExpandOnOpen

    // ----- BUTTON COROUTINES -----

    // ----- NEGATIVE BUTTON

    class ClickCoroutine(
        private val dialog: SimpleSheetDialog,
        private val view: View,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Fire event if present.
            dialog.config.onNegativeButtonPressed?.invoke(dialog, view)
            // The dialog was answered with its negative button.
            dialog.result = DialogTarget.NEGATIVE

            // Handle close callback configurations.
            if (dialog.config.closeOnNegativeButtonPress) dialog.show()
        }
    }

    // ----- POSITIVE BUTTON

    class DismissCoroutine(
        private val dialog: SimpleSheetDialog,
        private val view: View,
        private val host: DialogContentHost,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Fire event if present.
            dialog.config.onPositiveButtonPressed?.invoke(dialog, view)
            // The dialog was answered with its positive button.
            dialog.result = DialogTarget.POSITIVE

            // Clear the previous dialog from our dialog state.
            if (dialog.config.positiveButtonClearsPreviousDialog) {
                host.clearPreviousDialog()
            }

            // Clear the entire dialog group from stack memory.
            if (dialog.config.positiveButtonClearsDialogGroupFromBackstack) {
                host.clearDialogGroupFromBackstack()
            }

            // Handle close callback configurations.
            if (dialog.config.closeOnPositiveButtonPress) dialog.show()
        }
    }
}
