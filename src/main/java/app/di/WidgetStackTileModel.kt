package app.di

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
// The home list's row (its constructor takes the row's place among the home rows and the stable id; HomeScreen shows
// the stack among its rows)
import app.di.ListItem as TileModel
// The stack's widgets are the placed widgets of the home widgets feed (Navigator.groupedFeed's LauncherWidgetView),
// shown by the stack's holder WidgetStackViewHolder
import app.di.LauncherWidgetView as WidgetItem
import app.di.WidgetStackViewHolder as WidgetTileViewHolder

class WidgetStackTileModel constructor(
    private val topMargin: Int,
    private val items: List<WidgetItem>,
    private val alignEnd: Boolean,
) : TileModel(18, 412316860419L), TileDropTarget, MediaActionListener {
    init {
        // A stack must hold at least one widget; an empty list throws IllegalArgumentException at
        // construction.
        require(items.isNotEmpty())
    }

    override fun getViewType(): Int =
        4

    // One of HomeScreen's sorted home rows (OrderedHsi): the stack's section lies below the at-a-glance row (0) and
    // the media player card (3), above the favourites (11); it is its section's one row
    override fun section(): Int = 4

    override fun position(): Int = 0

    override fun hasSameContent(other: TileModel): Boolean {
        if (!super.hasSameContent(other)) return false
        if (this === other) return true
        // The base check passed, so other is expected to be the same model type; anything else
        // throws rather than returning false.
        require(other is WidgetStackTileModel)
        return items == other.items
            && topMargin == other.topMargin
            && alignEnd == other.alignEnd
    }

    override fun isFullSpan(): Boolean =
        true

    override fun onBind(holder: ItemViewHolder) {
        require(holder is WidgetTileViewHolder)
        val view = holder.view
        val resources = view.resources
        val dimenHorizontal = resources.getDimensionPixelSize(R.dimen.tile_horizontalMargin)
        val dimenToolsEnd = resources.getDimensionPixelSize(R.dimen.tile_horizontalMargin_end_combined)
        val (start, end) = when {
            // End-aligned stacks cancel the tile's horizontal margins with negative margins so the
            // widget reaches the edges.
            alignEnd -> (-dimenHorizontal) to (-dimenToolsEnd)
            // Centering shifts the end margin by the difference between the plain and combined end
            // margins, e.g. 16 and 56 give an end margin of -40.
            resources.getBoolean(R.bool.center_custom_widgets) -> 0 to (dimenHorizontal - dimenToolsEnd)
            else -> 0 to 0
        }

        val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = this@WidgetStackTileModel.topMargin
            marginStart = start
            marginEnd = end
        }
        // Reassigning layoutParams makes the view request a new layout with the changed margins.
        view.layoutParams = layoutParams

        holder.submitItems(items)
    }

    override val spanX: Int
        get() = 0

    override fun onDrop(
        controller: DragController,
        holder: ItemViewHolder,
        dragSource: View,
    ): Boolean {
        require(holder is WidgetTileViewHolder)
        // A drop is refused when no widget is shown or the shown one cannot be resized.
        val item = holder.currentItem() ?: return false
        if (!item.canChangeSize) return false

        controller.setSelected(
            item = item,
            allowSame = true,
        )
        return true
    }

    // The stack's widgets, first the shown one (HomeScreen matches it against the media session's app)
    val widgets: List<WidgetItem>
        get() = items

    override fun toString(): String = "Whsi(i=${items.joinToString()})"

    override val dropMode: Int
        get() = 0
}
