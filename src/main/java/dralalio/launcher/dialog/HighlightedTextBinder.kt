package dralalio.launcher.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/** Binds a dialog's highlighted text (dialog_content_highlighted_text): an icon beside a text. */
class HighlightedTextBinder(
    private val icon: Drawable,
    private val text: String,
) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<ImageView>(R.id.icon_image_view).setImageDrawable(icon)
        view.findViewById<TextView>(R.id.content_text_view).text = text
    }
}
