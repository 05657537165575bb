/*
 * Binds one widget entry of a list to its preview view holder and passes clicks to an optional
 * listener. bind sets the title and subtitle. It then either adds a live preview built from the
 * widget's preview layout or falls back to the default preview. It sizes the preview frame from
 * the widget's minimum size scaled by previewScale.density(), clamped between dimension resources.
 */
package app.di

import android.view.View
import dralalio.launcher.R
import kotlin.math.max
// A failure the list reports instead of crashing
import app.di.ErrorReporter.reportError

internal class WidgetItemHolder(
    val item: WidgetItem,
    val listener: ((WidgetItemHolder) -> Unit)?,
    val widgetProvider: WidgetProvider,
    val previewScale: DialogPresenter,
) : ItemHolderBase(16) {

    /**
     * A null listener makes the click a no-op.
     */
    override fun onClick(binder: ActionCallback, holder: WidgetViewHolder, view: View) {
        listener?.invoke(this@WidgetItemHolder)
    }

    override fun bind(holder: WidgetViewHolder) {
        // Any other holder type makes require throw IllegalArgumentException.
        require(holder is WidgetPreviewViewHolder)
        val previewHolder = holder
        val item = this.item

        val info = item.widgetInfo

        previewHolder.titleView.text = item.title
        val subtitle = item.subtitle
        // A null or empty subtitle hides the subtitle view and leaves its previous text unchanged.
        val subtitleVisible = !subtitle.isNullOrEmpty()
        previewHolder.subtitleView.visibility = if (subtitleVisible) View.VISIBLE else View.GONE
        if (subtitleVisible) previewHolder.subtitleView.text = subtitle

        val minHeight = info.minHeight.toFloat()
        // For example, minHeight 100 at density 2.5 gives a contentHeight of 250.
        val contentHeight =
            minHeight * previewScale.density()
        val livePreviewAvailable =
            BuildFlags.livePreviewEnabled && info.previewLayout != -1 && info.previewLayout != 0

        val previewContainer = previewHolder.previewContainer
        // This is cleared on every bind so a rebind never keeps an earlier item's preview.
        previewContainer.removeAllViews()

        if (livePreviewAvailable) {
            val dynamicPreview =
                WidgetPreviewView(previewHolder.context)
            val infoForPreview = info.clone()
            infoForPreview.initialLayout = info.previewLayout
            dynamicPreview.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
            // -1: no allocated widget id, the view only renders the preview layout
            dynamicPreview.setAppWidget(-1, infoForPreview)
            dynamicPreview.updateAppWidget(null)
            dynamicPreview.setVisibility(View.VISIBLE)
            dynamicPreview.setFocusable(false)
            dynamicPreview.setPadding(0, 0, 0, 0)
            // If addView fails, the error is reported and binding still goes on to sizing and the
            // placeholder.
            @Suppress("TooGenericExceptionCaught")
            try {
                previewContainer.addView(dynamicPreview)
            } catch (ex: Exception) {
                reportError(ex)
            }
        }

        val targetHeight = if (livePreviewAvailable) {
            contentHeight.toInt().clamp(
                previewHolder.context.resolveDimen(
                    R.dimen.widget_live_preview_min_height
                ),
                previewHolder.context.resolveDimen(
                    R.dimen.widget_live_preview_max_height
                )
            )
        } else {
            // The floor of 1 keeps the contentHeight / cellWidth fallback from dividing by zero
            // when minWidth is 0.
            val cellWidth = max(previewScale.density() * info.minWidth, 1f)
            // Height-to-width ratio of the target cell span, 0 when unknown
            val cellHeight = if (BuildFlags.livePreviewEnabled) {
                val targetCellWidth = info.targetCellWidth
                val targetCellHeight = info.targetCellHeight
                if (targetCellWidth != 0 && targetCellHeight != 0) {
                    targetCellHeight.toFloat() / targetCellWidth
                } else {
                    0f
                }
            } else {
                0f
            }
            (contentHeight * 0.66f *
                    max(1f, cellHeight.takeIf { it != 0f } ?: (contentHeight / cellWidth)))
                .toInt()
                .clamp(
                    previewHolder.context.resolveDimen(
                        R.dimen.widget_static_preview_min_height
                    ),
                    previewHolder.context.resolveDimen(
                        R.dimen.widget_static_preview_max_height
                    )
                )
        }

        // The params are assigned back to the frame so it takes the new height.
        previewHolder.previewFrame.layoutParams = previewHolder.previewFrame.layoutParams.apply {
            height = targetHeight
        }

        // A live preview clears the placeholder image, while the static path draws the default
        // preview for the item.
        if (livePreviewAvailable) {
            previewHolder.placeholder.setImageDrawable(null)
        } else {
            previewHolder.bindDefaultPreview(item)
        }
    }

    override fun getProvider(): WidgetProvider {
        return this.widgetProvider
    }

    companion object
}
