/*
 * Loads a sheet item's icon through the item's stored loader and then either marks it as preset or
 * puts it into the ImageView, fading it in for one mode. The class wraps the top-level function as
 * a suspend (CoroutineScope) -> Unit with the holder, adapter and view captured, casting the
 * star-projected types back to Any? before calling it.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.di.ViewAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.imageLoadContinuation(
    holder: SheetAdapter.AsyncIconItem<Any?>,
    request: SheetAdapter<Any?>,
    imageView: ImageView,
) {
    @Suppress("UNCHECKED_CAST")
    holder.icon = (holder.iconLoader as (suspend (ImagePickerItem<Any?>, Context) -> Drawable?)?)?.invoke(request.selectionTracker, imageView.context)
    // Mode 2 only sets the preset flag and leaves the view alone; any mode other than 2 and 3 sets
    // the drawable without animating.
    if (request.mode == 2) {
        holder.iconPreset = true
    } else if (isActive) {
        imageView.setImageDrawable(holder.icon)
        if (request.mode == 3) {
            imageView.apply {
                alpha = 0f
                ViewAnimations.animate(this, 200L)
            }
        }
    }
}

/** The icon load of a sheet's item as the adapter launches it (see [imageLoadContinuation]). */
class ImageLoadContinuation(
    private val holder: SheetAdapter.AsyncIconItem<*>,
    private val request: SheetAdapter<*>,
    private val imageView: ImageView,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        scope.imageLoadContinuation(holder as SheetAdapter.AsyncIconItem<Any?>, request as SheetAdapter<Any?>, imageView)
}
