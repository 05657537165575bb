package app.di

/**
 * A group's heading in the notification summary (NotificationSummaryDialog): the app's name and the count or the
 * group's summary text ("Mail • 3"), in the section header tile (view type 8), placed by [rank] before the group's rows.
 */
class SectionHeader(
    private val title: CharSequence,
    private val rank: Version,
) : ListItem(8, IdGenerator.nextId()), LayoutItem2 {

    override fun rank(): ItemSpec = rank

    override fun compareTo(other: ListItem): Int = LayoutItem2.Comparators.compareRank(this, other)

    override fun hasSameContent(other: ListItem): Boolean =
        other is SectionHeader && title.toString() == other.title.toString() && rank == other.rank

    override fun onBind(holder: ItemViewHolder) {
        require(holder is TitleTileHolder)
        holder.textView.text = title
    }
}
