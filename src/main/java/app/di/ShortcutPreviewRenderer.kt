package app.di

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ItemInfo
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The "use the pack's icon?" dialog's preview (IconPackDialogAction, dialog_content_shortcut_preview):
 * the item's title beside the icon the chosen pack has for it.
 */
class ShortcutPreviewRenderer(
    private val item: ItemInfo,
    private val icon: Drawable?,
) : (SimpleSheetDialog, View) -> Unit {

    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<AppCompatImageView>(R.id.icon_image_view).setImageDrawable(icon)
        view.findViewById<TextView>(R.id.content_text_view).text = item.title
    }
}
