/*
 * Suspend function object that loads an icon through DataRepository for the package named by
 * widgetType; the picked item passed in is not consulted.
 */
package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.dialog.ImagePickerItem
import app.DataRepository

internal class WidgetConfigAction(
    private val updater: DataRepository,
    private val widgetType: IconPackDescriptor,
) : suspend (ImagePickerItem<*>, Context) -> Drawable? {

    override suspend operator fun invoke(item: ImagePickerItem<*>, context: Context) =
        updater.loadIconPackIcon(context, widgetType.packageName)
}
