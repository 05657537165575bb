package app.di

import android.content.Intent
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog ShortcutActionHandler shows when an intent shortcut failed to start: the shortcut's
 * title and that it could not be opened; with [retry] (the app refused it, as a permission it had
 * not granted yet) it offers to start the shortcut's intents again.
 */
class ShortcutRetry(
    private val shortcut: LocationSource,
    private val retry: Boolean,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(shortcut.title)
        if (retry) {
            builder.setMessage(builder.context.getString(R.string.shortcut_failed_retry_message), false, false)
            builder.addButtonRes(R.string.shortcut_retry) { _, view ->
                val intents: Array<Intent> = shortcut.intents
                if (intents.isNotEmpty()) ContextCompat.startActivities(view.context, intents, null)
            }
        } else {
            builder.setMessage(builder.context.getString(R.string.shortcut_failed_message), false, false)
        }
    }
}
