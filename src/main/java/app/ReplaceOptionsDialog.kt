package app

import app.DataRepository.ReplaceOption
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addItem

/*
 * Fills the selection sheet that follows an icon pack change when the pack has no icon for some items
 * (DataRepository.pickReplacementOption): replace them by hand, keep the apps' own icons, or let the icon
 * assistant suggest icons (offered only while it is off).
 */
class ReplaceOptionsDialog(
    val count: Int,
    val repository: DataRepository
) : (SurveyDialogs<ReplaceOption>.Builder) -> Unit {

    override fun invoke(sheet: SurveyDialogs<ReplaceOption>.Builder) {
        sheet.setTitle(sheet.context.resources.getQuantityString(R.plurals.replace_missing_icons, count, count))
        sheet.addItem(
            ReplaceOption.REPLACE_MANUALLY,
            R.string.edit_icons_individually,
            icon = sheet.createIndexedItem(R.drawable.ic_pen_tool)
        )
        sheet.addItem(
            ReplaceOption.USE_DEFAULT_ICONS,
            R.string.replace_missing_icons_use_default,
            icon = sheet.createIndexedItem(R.drawable.ic_done_24dp)
        )
        if (!repository.assistantIconController.assistantEnabled) {
            sheet.addItem(
                ReplaceOption.ENABLE_ICON_ASSISTANT,
                R.string.reset_individual_icons_button_enable_icon_assistant,
                summaryRes = R.string.icon_assistant_feature_suggestions_summary,
                icon = sheet.createIndexedItem(R.drawable.ic_flash)
            )
        }
    }
}
