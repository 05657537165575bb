package app.di

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * A dialog's picture (FillScreenDialogAction's tutorial, in R.layout.widget_dialog_content): shows the drawable
 * [drawableRes] in the content's image view.
 */
class DrawableContent(private val drawableRes: Int) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<ImageView>(R.id.large_image_view)
            .setImageDrawable(AppCompatResources.getDrawable(view.context, drawableRes))
    }
}
