/*
 * Fills a dialog with the icon assistant text and a button built from the enable-setting layout,
 * bound to the given flag.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

class EnableSettingDialogAction(
    private val enabled: Boolean,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setContentRes(contentRes = R.string.icon_assistant)
        dialog.show().container = false
        // The enabled flag reaches only this button's content, not the dialog text.
        dialog.addButtonRes(layoutRes = R.layout.dialog_content_enable_setting, EnableSettingContent(enabled))
    }
}
