package dralalio.launcher.dialog

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.di.ViewAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.imageLoadContinuation(
    holder: SelectionAdapter.AsyncIconItem<Any?>,
    request: SelectionAdapter<Any?>,
    imageView: ImageView,
) {
    // A null iconLoader leaves icon null.
    holder.icon = holder.iconLoader?.invoke(request.selectionTracker, imageView.context) as Drawable?
    if (request.mode == 2) {
        holder.loaded = true
    } else if (isActive) {
        imageView.setImageDrawable(holder.icon)
        if (request.mode == 3) {
            imageView.apply {
                // Mode 3 starts fully transparent so the 200 ms animation fades the icon in.
                alpha = 0f
                ViewAnimations.animate(this, 200L)
            }
        }
    }
}
