package app.di

import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The sheet ShortcutActionHandler shows before it opens an app during morning mode: the app's icon
 * and label, how many minutes the screen has been on since the morning began, and a button to open
 * the app anyway (the sheet answers POSITIVE then).
 */
class UsageWarningDialog(
    private val icon: Drawable?,
    private val label: String,
    private val minutes: Int,
) : (DialogBuilder) -> Unit {
    // The builder's names (DialogBuilder): setSubtitle is the title, setImageRes the positive button
    override fun invoke(builder: DialogBuilder) {
        builder.setSubtitle(label)
        if (icon != null) {
            builder.setIcon(icon, false, true)
        }
        val resources = builder.context.resources
        builder.setMessage(resources.getQuantityString(R.plurals.usage_warning_message, minutes, minutes), false, false)
        builder.setImageRes(R.string.usage_warning_open_anyway, 0, false, false, true, null)
    }
}
