package app.di

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import common.AnimatorType
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.notification.NotificationAccessHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class NotificationPreviewBinder(
    private val repository: NotificationAccessHelper,
    private val iconView: ImageView,
    private val label: TextView,
    private val container: ViewGroup,
    private val dialog: SimpleSheetDialog,
    private val preview: AppCompatTextView,
    private val divider: View,
) : suspend (CoroutineScope) -> Unit {

    /** The form NotificationBindAction builds it in (a launched block's trailing continuation). */
    constructor(repository: NotificationAccessHelper, iconView: ImageView, label: TextView, container: ViewGroup,
                dialog: SimpleSheetDialog, preview: AppCompatTextView, divider: View, completion: Continuation<*>?) :
            this(repository, iconView, label, container, dialog, preview, divider)

    override suspend fun invoke(scope: CoroutineScope) = bind()

    suspend fun bind() {
        // Without a messaging conversation nothing is bound and the views stay as they are.
        val item = repository.findMessagingConversation(repository.dispatchers) ?: return
        with(iconView) {
            setImageDrawable(item.loadIcon(context))
        }
        with(label) {
            text = item.title
        }
        // Waits 400 ms and then for the container translation to end before the label changes.
        delay(400L)
        AnimatorType.translate(container).await()
        with(dialog) {
            // Starts the transition before the label and preview change so those changes animate
            // together.
            TransitionManager.beginDelayedTransition(contentView as ViewGroup)
        }
        with(label) {
            val c = dialog.activity
            // The time is taken as of now, so the label shows the conversation title joined to
            // that relative time.
            text = formatString(c, R.string.concatenation_dot,
                first = item.title,
                second = RelativeTimeFormatter(c, System.currentTimeMillis()).relativeText)
        }
        with(preview) {
            visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            text = formatString(dialog.activity, R.string.concatenation_dot,
                R.string.notification_onboarding_button_preview_sender,
                R.string.notification_onboarding_button_preview_message)
        }
    }
}
