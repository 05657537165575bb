package app.di

import android.view.View
import app.ItemInfo

/**
 * A row of an item's long-press pop-up (AppDrawerViewModel.buildItemModels): one of the item's shortcuts or
 * children, [index] in the pop-up's order, with its icon and title (the pop-up's icon row, view type 9); a tap
 * launches it (TextItem2). The notifications shown for it follow it ([rank]: group 3, its index). A
 * [collapsed] row keeps its title to one line (the pop-up is not expanded), others take two.
 */
open class IconItemModel(
    val sourceItem: ItemInfo,
    item: ItemInfo,
    val index: Int,
    val collapsed: Boolean,
    viewType: Int = 9,
    val proBenefits: DialogViewModel? = null,
) : TextItem2(viewType, item, 0L, null, 4 or 8), LayoutItem2 {

    /**
     * The defaults constructor as the first commit calls it (`IconItemModel(source, item, i, collapsed, 0, sink, 48)`):
     * bit 16 of [defaults] leaves the view type at the icon row's, bit 32 the Pro presenter at none.
     */
    constructor(
        sourceItem: ItemInfo,
        item: ItemInfo,
        index: Int,
        collapsed: Boolean,
        viewType: Int,
        proBenefits: DialogViewModel?,
        defaults: Int,
    ) : this(
        sourceItem, item, index, collapsed,
        if (defaults and 16 != 0) 9 else viewType,
        if (defaults and 32 != 0) null else proBenefits,
    )

    val version: ItemSpec = Version(3, index)

    override fun rank(): ItemSpec = version

    override fun compareTo(other: ListItem): Int = LayoutItem2.Comparators.compareRank(this, other)

    override fun bindContent(holder: ItemViewHolder) {
        super.bindContent(holder)
        val lines = if (collapsed) 1 else 2
        val title = (holder as IconHeaderViewHolder).headerTextView
        if (title.maxLines != lines) {
            title.maxLines = lines
        }
    }

    override fun toString(): String = "Pihsi(i=$item, p=$index)"
}

/**
 * An item model whose item has a notification (AppDrawerViewModel.buildItemModels): the row shows the item with
 * its notification's preview (view type 29); a tap opens the notification and closes the pop-up. The
 * [selected] row is the one whose notifications the pop-up lists below it.
 */
class NotificationIconItemModel(
    sourceItem: ItemInfo,
    item: ItemInfo,
    val notification: NotificationItem,
    index: Int,
    collapsed: Boolean,
    val selected: Boolean,
    val store: PopupWidgetController,
    analytics: DialogViewModel,
    val dispatcher: dralalio.launcher.notification.NotificationController,
) : IconItemModel(sourceItem, item, index, collapsed, 29, analytics) {

    override fun bindContent(holder: ItemViewHolder) {
        super.bindContent(holder)
        val row = holder as PopupBase
        notification.bindContent(item, row, !collapsed)
        row.itemView.isActivated = selected
    }

    override fun onClick(callback: ActionCallback, holder: ItemViewHolder, view: View) {
        if (notification.handleClick(dispatcher, view)) {
            store.dismissDialogIfActive()
        }
    }

    override fun hasSameContent(other: ListItem): Boolean =
        super.hasSameContent(other) && other is NotificationIconItemModel &&
            other.selected == selected && other.notification.isSameNotification(notification)

    override fun toString(): String = "Pnihsi(i=$item, p=$index)"
}
