package app.di

import android.graphics.drawable.Drawable

/**
 * A dots-pack custom icon to draw (IconLoader2.getIconFromRequest): the stored item and the dots
 * pack (IconPackEditor) that makes its icon.
 */
class DecodeRequest(val shortcut: ShortcutRecord, val editor: IconPackEditor)

/** Draws a [DecodeRequest]'s dots icon: null when the item's app has none (see IconPackEditor). */
object IconDecoder {
    @JvmStatic
    fun decode(request: DecodeRequest): Drawable? = request.editor.dotsIconFor(request.shortcut)
}
