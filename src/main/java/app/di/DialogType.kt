package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialogs a tap opens by their kind (ShowDialogClickAction hands the kind to DialogHostKt.createViewModelFor
 * as the dialog's content): each kind builds its dialog.
 */
enum class DialogType : (DialogBuilder) -> Unit {
    /** What the icon assistant does: its features, as the icon assistant's sheet lists them (DataRepository), and OK. */
    ICON_ASSISTANT {
        override fun invoke(dialog: DialogBuilder) {
            val context = dialog.context
            dialog.setIcon(R.drawable.ic_magic)
            dialog.setTitle(R.string.icon_assistant_feature_list_title)
            dialog.setMessage(
                listOf(
                    context.getText(R.string.icon_assistant_feature_auto_restore_title) to R.string.icon_assistant_feature_auto_restore_summary,
                    context.getText(R.string.icon_assistant_feature_suggestions_title) to R.string.icon_assistant_feature_suggestions_summary,
                    context.getText(R.string.concatenation_colon, R.string.coming_soon, R.string.icon_assistant_feature_auto_apply_title) to
                        R.string.icon_assistant_feature_auto_apply_summary,
                ).joinToString("\n") { (title, summaryRes) -> context.getString(R.string.concatenation_colon, title, context.getText(summaryRes)) }
            )
            dialog.setPositiveButton(R.string.button_okay)
        }
    },
}
