/*
 * Awaits a suspending drawable loader, then sets the header icon only if the passed scope is still
 * active.
 */
package app.di

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun IconHeaderViewHolder.drawTarget(coroutineScope: CoroutineScope, block: suspend () -> Drawable) {
    val drawable = block()
    if (coroutineScope.isActive) {
        setIconDrawable(drawable, true)
    }
}
