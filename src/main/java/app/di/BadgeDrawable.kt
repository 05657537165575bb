package app.di

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources

/**
 * An icon on a round badge: the badge is filled with one colour, or with a diagonal gradient
 * between two colours, and the icon is drawn in the middle in [iconColor], inset by [padding]
 * (a fraction of the badge's size, a quarter by default), or in its own colours.
 */
class BadgeDrawable(
    context: Context,
    private val icon: Drawable?,
    private val iconColor: Int,
    private val startColor: Int,
    private val endColor: Int,
    private val padding: Float,
    private val tintIcon: Boolean = true,
) : Drawable() {

    constructor(context: Context, icon: Drawable?, iconColor: Int, backgroundColor: Int, padding: Float) :
        this(context, icon, iconColor, backgroundColor, backgroundColor, padding)

    /**
     * The icon in its own colours on a plate of [backgroundColor], covering [iconScale] of it (how
     * IconLoader2 puts a legacy icon on a white plate, and the dots pack's icon).
     */
    constructor(context: Context, icon: Drawable?, backgroundColor: Int, iconScale: Float) :
        this(context, icon, Color.WHITE, backgroundColor, backgroundColor, (1f - iconScale) / 2f, false)

    /**
     * The icon in the pair's first colour, covering [iconScale] of a plate of its second (a contact
     * icon's person drawable, as ContactIconFactory draws it beside the initials).
     */
    constructor(context: Context, icon: Drawable?, colors: Pair<Int, Int>, iconScale: Float) :
        this(context, icon, colors.first, colors.second, colors.second, (1f - iconScale) / 2f)

    /** A white icon on the gradient between the pair's two colours. */
    constructor(context: Context, icon: Drawable?, colors: Pair<Int, Int>) :
        this(context, icon, Color.WHITE, colors.first, colors.second, 0.25f)

    /** A white drawable resource [iconRes] on the gradient between the pair's two colours (IconSizeSync's badge). */
    constructor(context: Context, iconRes: Int, colors: Pair<Int, Int>) :
        this(context, AppCompatResources.getDrawable(context, iconRes), colors)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        paint.shader = if (startColor == endColor) null else LinearGradient(
            bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP,
        )
        paint.color = startColor
        canvas.drawOval(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
        val icon = icon ?: return
        val inset = (minOf(bounds.width(), bounds.height()) * padding.coerceIn(0f, 0.45f)).toInt()
        icon.setBounds(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        if (tintIcon) icon.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        icon.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
