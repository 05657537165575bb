/*
 * Fills a DialogBuilder with a permission-request dialog. It always sets a fixed title, a
 * change-settings button that acts through the host, and an empty custom view. When the
 * TutorialContent has an icon, it also adds an icon title and an explanation. That explanation
 * joins the host's permission details with a three-step settings tutorial.
 */
package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

class PermissionTutorialAction(
    val content: TutorialContent,
    val host: PermissionManager,
    val text: String
) : Function1<DialogBuilder, Unit> {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setContentRes(R.string.dialog_permission_required_title)
        val icon = this.content.icon
        // The icon title and the whole explanation text are added only on this branch. Without an
        // icon, the dialog keeps the fixed title and gets just the button.
        if (icon != null) {
            val drawable = icon
            val me = this.host
            val iconSource: suspend (Context) -> Drawable? = { drawable }
            val charSequence = this.content.text
            dialog.setShortcutPreview(charSequence, iconSource)
            // The three-step text is formatted first because it is nested below as the argument of
            // the outer tutorial string.
            val tutorialText: Spanned = formatString(
                dialog.context,
                R.string.three_steps_tutorial,
                dialog.context.getText(R.string.button_change_settings),
                dialog.context.getText(R.string.permissions),
                charSequence
            )
            val builder = SpannableStringBuilder()
            builder.append(this.host.getPermissionDetails(this.text))
            // applyBold runs while the builder holds only the permission details, before the
            // tutorial text is appended.
            PackageSets.applyBold(builder)
            builder.append(formatString(
                dialog.context,
                R.string.allow_permission_tutorial_text,
                tutorialText
            ))
            dialog.setMessage(builder, false, false)
        }
        DialogBuilder.ExplanationDialogHelper.setImageRes(
            dialog,
            R.string.button_change_settings,
            false,
            false,
            false,
            ButtonActionLambda(),
            30
        )
        dialog.setCustomView(null)
    }
}
