package app

import android.graphics.drawable.Drawable
import app.di.IconPackDescriptor
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The question an icon pack app's "apply" request opens (DataRepository.importIconPack, from
 * ApplyIconPackActivity): the pack's icon and name, Apply (the dialog answers POSITIVE) or Cancel.
 */
class ApplyIconPackConfirmation(
    val pack: IconPackDescriptor,
    val icon: Drawable
) : (DialogBuilder) -> Unit {

    override fun invoke(dialog: DialogBuilder) {
        dialog.setTag("ICON_PACK")
        dialog.setIcon(icon, tint = false, large = true)
        // (DialogBuilder's setTitle(String) is the tag; its setSubtitle is the title)
        dialog.setSubtitle(dialog.context.getString(R.string.apply_icon_pack_title, pack.label))
        dialog.setPositiveButton(R.string.icon_pack_apply)
        dialog.setNegativeButton(R.string.button_cancel)
    }
}
