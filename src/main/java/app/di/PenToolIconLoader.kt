/*
 * Acts as a suspending function that ignores the picker item and, on each call, returns the
 * pen-tool drawable styled by the repository for the given context.
 */
package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.ImagePickerItem
import app.DataRepository

class PenToolIconLoader(private val loader: DataRepository) : suspend (ImagePickerItem<*>, Context) -> Drawable? {
    override suspend fun invoke(item: ImagePickerItem<*>, context: Context): Drawable? {
        val styledDrawable = loader.createStyledDrawable(context, R.drawable.ic_pen_tool)
        return styledDrawable
    }
}
