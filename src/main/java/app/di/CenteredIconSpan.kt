/*
 * Replaces its text range with a drawable sized from the paint's text size. getSize and draw each
 * work out the same height and width. getSize also stretches the line's font metrics so the icon
 * fits, and draw centres the icon on the middle of the text's ascent and descent.
 */
package app.di

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * An icon inside a line of text (a dialog's title): drawn [scale] times the text size high,
 * centred on the line, and tinted with the text's colour when [tintWithText] is set.
 */
class CenteredIconSpan(
    private val drawable: Drawable,
    private val scale: Float,
    private val tintWithText: Boolean,
) : ReplacementSpan() {

    private fun iconHeight(paint: Paint): Int = (paint.textSize * scale).roundToInt()

    private fun iconWidth(height: Int): Int {
        val intrinsicHeight = drawable.intrinsicHeight
        // An unknown intrinsic size (zero or negative) gives a square icon as high as the computed
        // height.
        if (intrinsicHeight <= 0 || drawable.intrinsicWidth <= 0) return height
        // Keeps the drawable's aspect ratio: a height of 24 with a 48×32 drawable gives 24 * 48 /
        // 32 = 36.
        return (height * drawable.intrinsicWidth.toFloat() / intrinsicHeight).roundToInt()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val height = iconHeight(paint)
        if (fm != null) {
            val metrics = paint.fontMetricsInt
            // Ascent is negative. With ascent -30 and descent 8 the centre is -11, so a 42-pixel
            // icon pushes ascent to -32 and descent to 10.
            val textCenter = (metrics.ascent + metrics.descent) / 2
            fm.ascent = minOf(metrics.ascent, textCenter - height / 2)
            fm.descent = maxOf(metrics.descent, textCenter + height / 2)
            fm.top = minOf(metrics.top, fm.ascent)
            fm.bottom = maxOf(metrics.bottom, fm.descent)
        }
        return iconWidth(height)
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val height = iconHeight(paint)
        val width = iconWidth(height)
        val metrics = paint.fontMetricsInt
        val center = y + (metrics.ascent + metrics.descent) / 2
        val iconTop = center - height / 2
        drawable.setBounds(0, 0, width, height)
        if (tintWithText) {
            drawable.colorFilter = PorterDuffColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
        }
        // Saving and restoring keeps the translation from moving whatever the canvas draws after
        // the span.
        canvas.save()
        canvas.translate(x, iconTop.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
