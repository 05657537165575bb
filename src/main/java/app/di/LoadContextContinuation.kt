/*
 * Suspending adapter that ignores the picker argument and returns the captured item's loadIcon
 * result for the context.
 */
package app.di

import android.content.Context
import app.di.AnyImagePickerItem as ImagePickerItem

class LoadContextContinuation(private val loader: IconItem) : suspend (ImagePickerItem, Context) -> Any? {
    override suspend fun invoke(picker: ImagePickerItem, context: Context): Any? =
        loader.loadIcon(context)
}
