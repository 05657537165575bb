/*
 * Resolves an icon from the icon pack for this context, looked up by the source's name.
 */
package app.di

import android.content.Context
import dralalio.launcher.dialog.ImagePickerItem
import app.DataRepository

private suspend fun DataRepository.contextLookup(
    item: ImagePickerItem<*>, source: ItemSource2, context: Context
) = loadIconPackIcon(context, source.name)
