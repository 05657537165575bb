package dralalio.launcher.dialog

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

/** A list sheet item's picture drawn at [scale] of the item's icon space, centred. */
class ThumbnailResult(drawable: Drawable?, scale: Float) : InsetDrawable(drawable, (1f - scale) / 2f)
