/*
 * Awaits the loader's drawable and records it as loaded even after cancellation. Only while the
 * coroutine is still active does it zero the view's alpha, start a fade-in with argument 200, show
 * the drawable and clear slot.job.
 */
package app.di

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope as CoroutineScope3
import kotlinx.coroutines.isActive
import app.di.PendingImage as ImageLoader
import app.di.ViewAnimations as ImageAnimator

suspend fun CoroutineScope3.ImageFadeInJob(loader: ImageLoader, slot: ImageSlot) {
    val drawable = loader.awaitDrawable()
    loader.drawable = drawable
    loader.loaded = true
    if (!this.isActive) return
    slot.imageView.alpha = 0f
    val imageView: ImageView = slot.imageView
    ImageAnimator.fadeIn(imageView, 200)
    imageView.setImageDrawable(drawable as Drawable)
    slot.job = null
}
