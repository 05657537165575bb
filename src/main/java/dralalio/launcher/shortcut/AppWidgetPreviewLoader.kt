/*
 * Builds a preview for a widget pin request. Off the caller's thread, it first tries to draw the
 * RemoteViews found under "appWidgetPreview" in the pin request's extras, at the widget's size. If
 * that is missing or fails, it uses the provider's preview image, then its icon. The chosen
 * drawable is paired with the provider label and placed into the two views. load needs
 * activity.pinItemRequest set, since it is read with !!.
 */
package dralalio.launcher.shortcut

import android.appwidget.AppWidgetProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import android.graphics.drawable.BitmapDrawable
import app.di.widgetSizeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the preview image and title for an app widget provider entry.
 */
class AppWidgetPreviewLoader(
    private val imageView: AppCompatImageView,
    private val labelView: TextView,
    private val activity: AddItemActivity,
    private val widgetInfo: AppWidgetProviderInfo
) {

    /**
     * Loads the app widget preview image and label.
     */
    suspend fun load() {
        // The pair holds the chosen drawable, which is null if every source fails, and the
        // provider label.
        val colorPair = withContext(Dispatchers.Default) {
            ((activity.pinItemRequest!!.extras?.get("appWidgetPreview") as? RemoteViews)
                ?.let { remoteViews ->
                    activity.widgetSizeProvider.value.getWidgetSize(widgetInfo).let { widgetSize ->
                        val width = widgetSize.width
                        val height = widgetSize.height

                        // Render the supplied RemoteViews at the widget size; fall back if inflation fails
                        try {
                            // EXACTLY specs force the inflated view to the widget size, so a
                            // 300x200 size gives a 300x200 bitmap below.
                            remoteViews.apply(activity, FrameLayout(activity)).apply {
                                measure(
                                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                                )
                                layout(0, 0, measuredWidth, measuredHeight)
                            }
                        } catch (e: Exception) {
                            // An exception from apply, measure or layout becomes null, so the
                            // chain falls through to loadPreviewImage.
                            null
                        }?.let { hostView ->
                            Bitmap.createBitmap(
                                hostView.measuredWidth,
                                hostView.measuredHeight,
                                Bitmap.Config.ARGB_8888
                            ).let { bitmap ->
                                Canvas(bitmap).let { canvas ->
                                    canvas.scale(1f, 1f)
                                    hostView.draw(canvas)
                                    // Detaches the bitmap from the canvas once drawing is done,
                                    // before the drawable wraps it.
                                    canvas.setBitmap(null)
                                    BitmapDrawable(activity.resources, bitmap)
                                }
                            }
                        }
                    }
                }
                ?: widgetInfo.loadPreviewImage(activity, 0)
                ?: widgetInfo.loadIcon(activity, 0))
                .let { drawable ->
                    drawable to widgetInfo.loadLabel(activity.packageManager)
                }
        }

        // Runs after withContext returns, back on the caller's context.
        imageView.setImageDrawable(colorPair.first)
        labelView.text = colorPair.second
    }
}
