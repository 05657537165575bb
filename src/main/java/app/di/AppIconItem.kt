package app.di

import android.view.View
import app.DataRepository
import app.HomePresenter
import app.ItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A row of the icon editing screen (IconOverviewPage): an app the selected pack has no icon for, with
 * the icon it shows now, under its list section; a tap opens its change-icon sheet
 * (DataRepository.restoreCustomIcons) in the screen's [scope].
 */
class AppIconItem(
    @JvmField val item: ItemInfo,
    private val scope: CoroutineScope,
    private val controller: DataRepository,
    private val host: HomePresenter,
    private val section: Dimension,
) : ListItem(VIEW_TYPE, IdGenerator.baseId(item)) {

    override fun getDefaultSpec(): Dimension = section

    override fun onBind(holder: ItemViewHolder) {
        require(holder is IconHeaderViewHolder)
        holder.headerTextView.text = item.title
        holder.bind(item)
    }

    override fun onClick(callback: ActionCallback, holder: ItemViewHolder, view: View) {
        scope.launch { controller.restoreCustomIcons(item, host) }
    }

    override fun hasSameContent(other: ListItem): Boolean =
        super.hasSameContent(other) && other is AppIconItem && other.item == item

    companion object {
        /** The home list's row with an icon and a title (home_tile_custom_icon, IconHeaderViewHolder). */
        const val VIEW_TYPE = 15
    }
}
