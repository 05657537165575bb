package app.di

import android.graphics.drawable.Drawable

/**
 * A scrollbar section marked by an icon (recent apps, suggestions, hidden apps...), named by
 * [label]; [endIcon] marks the section's end where one is shown. [drawable] is replaced by the
 * tinted copy the scrollbar handle draws, [cachedTint] is the colour that copy has.
 */
class IconSection @JvmOverloads constructor(
    @JvmField var drawable: Drawable?,
    @JvmField val label: String,
    @JvmField val endIcon: Drawable? = null,
) : Dimension() {
    @JvmField
    var cachedTint: Int? = null

    /** The scrollbar view's [isRtl] flag that [icon] was tinted for; null until it is first drawn. */
    @JvmField
    var cachedRtl: Boolean? = null

    /** The copy of [drawable] the scrollbar view draws, tinted for [cachedRtl]. */
    @JvmField
    var icon: ScaledIconDrawable? = null
}
