package app.di

import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

/**
 * The pop-up's widget height slider (QuickReplyDialog): the height the user picks is given to each of the item's
 * widgets, which the list shows at once, and stored through the widget host, as the resize dialog does.
 */
class ResizeListener(
    private val dialog: QuickReplyDialog,
    private val widgets: List<LauncherWidgetView>,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        val height = value.toInt()
        for (widget in widgets) {
            widget.setWidthPx(height)
        }
        dialog.recyclerView.adapter?.notifyDataSetChanged()
        dialog.mainScope.launch {
            for (widget in widgets) {
                widget.applySize(dialog.widgetProvider)
            }
        }
    }
}
