package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import app.DataRepository
import dralalio.launcher.R
import dralalio.launcher.dialog.ImagePickerItem

/**
 * The icon of the icon pack sheet's icon assistant row, styled like the sheet's other row icons.
 */
class IconAssistantRowAction(private val repository: DataRepository) : suspend (ImagePickerItem<*>, Context) -> Drawable? {
    override suspend fun invoke(item: ImagePickerItem<*>, context: Context): Drawable? =
        repository.createStyledDrawable(context, R.drawable.ic_magic)
}
