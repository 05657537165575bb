package app.di

/**
 * The heights a widget stack is fitted with (WidgetStackManager.createWidget), in pixels: [span] is
 * the height a widget or the stack now has, [info] the heights the widget may be resized between
 * (from its provider, LauncherWidgetView.updateSizeRange). The widgets of a stack share one height.
 */
class StackSpan(val span: Int, val info: Bounds) {

    class Bounds(val sizeRange: SizeRange)

    class SizeRange(val min: Int, val max: Int)

    companion object {

        /** The stack's height: that of its first widget; null for no widgets or one whose provider is gone. */
        fun ofStack(options: DialogOptions, items: List<LauncherWidgetView>): StackSpan? {
            val first = items.firstOrNull() ?: return null
            return ofWidget(options, first)
        }

        /** A widget's height and bounds, read from its provider; null when the provider is gone. */
        fun ofWidget(options: DialogOptions, widget: LauncherWidgetView): StackSpan? {
            if (widget.sizeRange == null) {
                val provider = options.getAppWidgetInfo(widget.key.subId) ?: return null
                widget.updateSizeRange(provider)
            }
            val range = widget.sizeRange?.heightRange ?: return null
            val height = widget.currentWidthPx ?: range.minHeight
            return StackSpan(height, Bounds(SizeRange(range.minHeight, range.maxHeight)))
        }
    }
}
