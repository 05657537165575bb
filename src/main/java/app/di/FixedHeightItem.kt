/*
 * A list item that always spans the full width and forces its bound view to a fixed height.
 * Content equality also compares that height.
 */
package app.di

open class FixedHeightItem(
    private val height: Int,
    type: Int,
    id: Long,
) : ListItem(type, id) {

    private val itemViewType: Int = 2

    /**
     * This convenience form uses type 1 and a fresh id from IdGenerator.
     */
    constructor(height: Int) : this(height, 1, IdGenerator.nextId())

    final override fun isFullSpan(): Boolean = true

    /**
     * The span cannot be changed, so the argument is ignored.
     */
    final override fun setFullSpan(z: Boolean) {}

    final override fun hasStableIds(): Boolean = super.hasStableIds()

    override fun getViewType(): Int = itemViewType

    override fun onBind(holder: ItemViewHolder) {
        val item = holder.itemView
        // Layout params are reassigned only when the height differs, which avoids a needless
        // layout request.
        if (item.height != height) {
            val params = item.layoutParams
            params.height = height
            item.layoutParams = params
        }
    }

    override fun hasSameContent(other: ListItem): Boolean {
        // Comparing against any other item class throws IllegalArgumentException.
        require(other is FixedHeightItem)
        if (!super.hasSameContent(other)) return false
        return height == other.height
    }

    final override fun getDefaultSpec(): Dimension = Dimension.DEFAULT

    override fun getPriority(): Int = 0

    override fun toString(): String = "Phsi()"
}
