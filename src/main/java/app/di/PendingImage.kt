package app.di

import android.graphics.drawable.Drawable
import kotlinx.coroutines.Deferred

/**
 * An image being loaded for an [ImageSlot] (ImageFadeInJob's `loader`): [awaitDrawable] waits for
 * the load to finish; the job then keeps the result in [drawable] and marks it [loaded], so a
 * later bind shows it without loading again.
 */
class PendingImage(private val load: Deferred<Drawable>) {
    var drawable: Drawable? = null
    var loaded: Boolean = false

    suspend fun awaitDrawable(): Drawable = load.await()
}
