package app.di

open class FixedHeightItem(
    private val height: Int,
    type: Int,
    id: Long,
) : BaseSpanItem(type, id), TileModel {

    private val itemViewType: Int = 2

    constructor(height: Int) : this(height, 1, IdGenerator.nextId())

    final override fun isFullSpan(): Boolean = true

    final override fun setFullSpan(z: Boolean) {}

    final override fun isSticky(): Boolean = super.isSticky()

    override fun getViewType(): Int = itemViewType

    override fun bindHeight(holder: ItemViewHolder) {
        val item = holder.itemView
        if (item.height != height) {
            val params = item.layoutParams
            params.height = height
            item.layoutParams = params
        }
    }

    override fun isSameAs(other: BaseSpanItem): Boolean {
        require(other is FixedHeightItem)
        if (!super.isSameAs(other)) return false
        return height == other.height
    }

    final override fun getSpacing(): Dimension = Dimension.DEFAULT

    override fun getSpanSize(): Int = 0

    override fun toString(): String = "Phsi()"
}
