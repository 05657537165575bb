package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.ImagePickerItem
import app.DataRepository

/**
 * As a suspending function type, it fits wherever such a loader is expected.
 */
class LoadBlockIconTask(private val host: DataRepository) : suspend (ImagePickerItem<*>, Context) -> Drawable? {

    /**
     * The item is ignored: each call yields the same styled block icon.
     */
    override suspend operator fun invoke(item: ImagePickerItem<*>, context: Context) =
        host.createStyledDrawable(context, R.drawable.ic_block_white_24dp)
}
