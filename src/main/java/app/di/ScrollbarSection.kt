package app.di

/**
 * Builds a screen's list rows together with the alphabet scrollbar's sections: a row added to
 * [items] opens a new [Entry] when its section ([ListItem.getDefaultSpec]) differs from the
 * previous row's. A screen's loadItems hands both to [LoadResult].
 */
class ScrollbarSection(capacity: Int?) {
    val items: ArrayList<ListItem> = if (capacity != null) ArrayList(capacity) else ArrayList()

    /** The sections in list order; a marker added by hand with position -1 stands above the list. */
    val entries: ArrayList<Entry> = ArrayList()

    fun add(item: ListItem) {
        items.add(item)
        val section = item.getDefaultSpec()
        if (entries.isEmpty() || entries[entries.size - 1].item != section) {
            entries.add(Entry(section, items.size - 1))
        }
    }

    /** A row added as a page's loadItems adds it (ShortcutPreviewPage): as [add]. */
    fun addItem(item: ListItem) = add(item)

    /** The sections of the rows added so far. */
    fun build(): List<Entry> = entries

    /** The sections, as a page hands them to its LoadResult: [build]. */
    fun getResult(): List<Entry> = build()

    /** A section of the scrollbar: its marker and the adapter position of its first row. */
    class Entry(@JvmField val item: Dimension, @JvmField val position: Int) {
        override fun equals(other: Any?): Boolean =
            this === other || other is Entry && item == other.item && position == other.position

        override fun hashCode(): Int = item.hashCode() * 31 + position

        override fun toString(): String = "Section($item, $position)"
    }
}
