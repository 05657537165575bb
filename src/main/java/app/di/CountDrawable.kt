package app.di

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A few characters drawn as an icon (the launcher button's custom characters, a contact action's
 * label): [text] in the first colour of [colors] on a plate of the second (a disc when [round], else
 * the whole bounds; a ring of that colour when [outlined]), in [typeface], its height [textScale] of
 * the icon's size, shrunk to fit the width.
 */
class CountDrawable(
    private val text: String,
    private val colors: Pair<Int, Int>,
    private val typeface: Typeface?,
    private val outlined: Boolean = false,
    private val textScale: Float = DEFAULT_TEXT_SCALE,
    private val round: Boolean = true,
) : Drawable() {

    /** The defaults form its Java callers use: bit 16 of [defaults] takes the default scale, bit 32 the default shape. */
    constructor(
        text: String,
        colors: Pair<Int, Int>,
        typeface: Typeface?,
        outlined: Boolean,
        textScale: Float,
        round: Boolean,
        defaults: Int,
    ) : this(text, colors, typeface, outlined, if ((defaults and 16) != 0) DEFAULT_TEXT_SCALE else textScale,
        if ((defaults and 32) != 0) true else round)

    private val platePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = colors.second
        style = if (outlined) Paint.Style.STROKE else Paint.Style.FILL
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = colors.first
        textAlign = Paint.Align.CENTER
        typeface = this@CountDrawable.typeface
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        if (outlined) platePaint.strokeWidth = size / 16f
        if (round) {
            val inset = if (outlined) platePaint.strokeWidth / 2f else 0f
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2f - inset, platePaint)
        } else {
            canvas.drawRect(bounds, platePaint)
        }
        if (text.isEmpty()) return
        textPaint.textSize = size * textScale
        val width = textPaint.measureText(text)
        val maxWidth = bounds.width() * 0.9f
        if (width > maxWidth) textPaint.textSize = textPaint.textSize * maxWidth / width
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        platePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        platePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /** The text's height as a part of the icon's size, unless a caller gives another. */
        const val DEFAULT_TEXT_SCALE = 0.5f
    }

    /** The label a contact icon draws for a name (ContactIconFactory): its initials. */
    object Lookup {
        /**
         * The first letter of the name's first word and of its last word (one letter for one
         * word), in capitals; null when the name has no word that starts with a letter.
         */
        @JvmStatic
        fun find(name: String): String? {
            val words = name.split(' ', '\t', '\n').filter { it.isNotEmpty() && it[0].isLetter() }
            if (words.isEmpty()) return null
            val first = words.first().substring(0, 1)
            val last = if (words.size > 1) words.last().substring(0, 1) else ""
            return (first + last).uppercase()
        }
    }
}
