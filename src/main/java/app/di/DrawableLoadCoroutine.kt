/*
 * Returns a styled drawable for the given context, built from the edit icon resource.
 */
package app.di

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.dialog.ImagePickerItem
import app.DataRepository

private suspend fun DataRepository.drawableLoad(item: ImagePickerItem<*>, context: Context) = createStyledDrawable(context, R.drawable.ic_edit_24dp)
