package app.di

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A dots-pack custom icon to draw (IconLoader2.getIconFromRequest): the stored item and the dots
 * pack (IconPackEditor) that makes its icon.
 */
class DecodeRequest(val shortcut: ShortcutRecord, val editor: IconPackEditor)

/**
 * The dots pack under the name the first commit's Java files give it (`new IconDecoder(ctx, settings.dialogs)`,
 * TintedDrawableProvider's colour source with its context); [decode] draws a [DecodeRequest]'s dots icon: null
 * when the item's app has none (see IconPackEditor).
 */
class IconDecoder(context: Context, pageLoader: PageLoader) : IconPackEditor(context, pageLoader) {
    companion object {
        @JvmStatic
        fun decode(request: DecodeRequest): Drawable? = request.editor.dotsIconFor(request.shortcut)
    }
}
