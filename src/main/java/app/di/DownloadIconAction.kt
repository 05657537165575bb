/*
 * Serves as a suspendable icon loader for a picker row and returns the download drawable, styled
 * through the repository.
 */
package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.ImagePickerItem
import app.DataRepository

class DownloadIconAction(
    val repository: DataRepository
) : suspend (ImagePickerItem<*>, Context) -> Drawable? {

    /**
     * The item argument is ignored, so every row that uses this loader gets the same icon.
     */
    override suspend fun invoke(item: ImagePickerItem<*>, context: Context): Drawable? =
        repository.createStyledDrawable(context, R.drawable.ic_download)
}
