/*
 * Wraps one fixed drawable as a suspend provider that ignores the context it is given.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable

internal class DrawableProvider(private val drawable: Drawable) : suspend (Context) -> Drawable? {
    override suspend fun invoke(context: Context) = drawable
}
