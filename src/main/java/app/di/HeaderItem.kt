package app.di

import android.view.View
import dralalio.launcher.R

/**
 * The notification summary's first row (NotificationSummaryDialog): "Show all now" over the time the summary is shown
 * ([formatter]'s current text); a tap runs [onClick], which brings every held notification back at once.
 */
class HeaderItem(
    private val formatter: TimeTextFormatter,
    private val onClick: (View) -> Unit,
) : ListItem(22, IdGenerator.nextId()), LayoutItem2 {

    override fun rank(): ItemSpec = Version(0)

    override fun compareTo(other: ListItem): Int = LayoutItem2.Comparators.compareRank(this, other)

    override fun onClick(host: ActionCallback, holder: ItemViewHolder, view: View) {
        onClick(view)
    }

    override fun onBind(holder: ItemViewHolder) {
        require(holder is SecondaryTextTileHolder)
        holder.headerTextView.setText(R.string.notification_summary_show_all)
        holder.headerTextView.visibility = View.VISIBLE
        holder.textView.text = formatter.currentText
        holder.textView.visibility = View.VISIBLE
        holder.iconImageView.visibility = View.GONE
    }
}
