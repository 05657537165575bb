package app.di

import android.graphics.drawable.Drawable
// The row base under the name DrawableLabelItem gives it
import app.di.ContentListItem as Item

abstract class DrawableLabelItem(
    id: Int,
    stableId: Long,
    val label: CharSequence
) : Item(id, stableId) {

    var icon: Drawable? = null

    constructor(label: CharSequence) : this(0, IdGenerator.nextId(), label)

    /**
     * Content equality also requires the superclass check and an equal label; the icon is
     * excluded, so loading it never makes an item differ.
     */
    final override fun isSameContent(other: Item): Boolean {
        if (!super.isSameContent(other)) return false
        if (other !is DrawableLabelItem) return false
        return label == other.label
    }

    override fun bind(holder: ItemHolder) {
        require(holder is IconHeaderViewHolder)
        holder.headerTextView.text = label
        // The drawable is loaded on demand and cached in the icon property
        holder.bindIcon(icon) {
            // The loader result is stored in icon, so later binds pass the cached drawable instead
            // of loading again.
            val drawable = loadDrawable(holder)
            icon = drawable
            return@bindIcon drawable
        }
    }

    /**
     * Called lazily from bind with the holder being bound; must return a drawable, never null.
     */
    abstract suspend fun loadDrawable(holder: IconHeaderViewHolder): Drawable
}
