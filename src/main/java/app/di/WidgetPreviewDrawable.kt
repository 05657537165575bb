package app.di

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import dralalio.launcher.R

/**
 * The picture of a widget whose provider has no preview image (WidgetItem.createDefaultIcon): a box of the
 * widget's smallest size with rounded corners and the widget's icon in its middle, so that the widget list still
 * shows how large the widget is.
 */
class WidgetPreviewDrawable(
    context: Context,
    private val icon: BitmapInfo,
    info: AppWidgetProviderInfo,
) : Drawable() {
    private val boxWidth = info.minWidth
    private val boxHeight = info.minHeight
    private val cornerRadius = context.resources.getDimension(R.dimen.corner_radius_default)
    private val iconSize = (48 * context.resources.displayMetrics.density).toInt()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33808080 }
    private val box = RectF()
    private val iconBounds = Rect()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        box.set(bounds)
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, boxPaint)
        // The icon keeps its size unless the box is smaller, and stands in the box's middle.
        val size = minOf(iconSize, bounds.width(), bounds.height())
        val left = bounds.centerX() - size / 2
        val top = bounds.centerY() - size / 2
        iconBounds.set(left, top, left + size, top + size)
        icon.bounds = iconBounds
        icon.draw(canvas)
    }

    override fun getIntrinsicWidth(): Int = boxWidth

    override fun getIntrinsicHeight(): Int = boxHeight

    override fun setAlpha(alpha: Int) {
        boxPaint.alpha = alpha * 0x33 / 0xFF
        icon.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        boxPaint.colorFilter = colorFilter
        icon.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
