/*
 * Returns the icon-pack icon loaded for the key's name in the given context.
 */
package app.di

import android.content.Context
import dralalio.launcher.dialog.ImagePickerItem
import app.DataRepository

suspend fun DataRepository.resolveDialog(picker: ImagePickerItem<*>, context: Context, key: ItemSource2) = loadIconPackIcon(context, key.name)
