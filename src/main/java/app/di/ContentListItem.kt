package app.di

/**
 * A home list row under the names its Kotlin rows give it (DrawableLabelItem's `Item`): its content
 * check is [isSameContent] and its bind [bind], which ListItem's adapter reaches through
 * hasSameContent and onBind.
 */
abstract class ContentListItem(viewType: Int, itemId: Long) : ListItem(viewType, itemId) {

    /** ListItem's own check (flags and view type) unless the row adds its content to it. */
    open fun isSameContent(other: ContentListItem): Boolean = super.hasSameContent(other)

    /** A row of another kind never shows the same content. */
    final override fun hasSameContent(other: ListItem): Boolean =
        other is ContentListItem && isSameContent(other)

    abstract fun bind(holder: ItemViewHolder)

    final override fun onBind(holder: ItemViewHolder) = bind(holder)
}
