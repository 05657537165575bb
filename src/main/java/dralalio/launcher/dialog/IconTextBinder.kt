/*
 * Binds an icon-and-title row in a dialog. It finds the icon, text and animated container views,
 * then hands them, the title and the icon loader to DelayedIconReveal inside a coroutine.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import dralalio.launcher.R
import kotlinx.coroutines.launch

class IconTextBinder(
    private val title: CharSequence,
    private val iconLoader: suspend (Context) -> Drawable?
) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val iconView = view.findViewById<AppCompatImageView>(R.id.icon_image_view)
        val contentView = view.findViewById<TextView>(R.id.content_text_view)
        val revealView = view.findViewById<View>(R.id.container_to_animate)
        // Launched on the dialog's workScope, so invoke returns at once while the suspend icon
        // loader runs later.
        dialog.workScope.launch(
            block = { DelayedIconReveal(revealView, iconLoader, view, iconView, contentView, title)() }
        )
    }
}
