package app.di

import android.view.View
import androidx.core.view.updateLayoutParams
import app.ItemInfo
// The Pro benefits dialog's presenter, as FabController names DialogViewModel
import app.di.DialogViewModel as ProBenefitPresenter
// The row's long-press host (ListItem.expandInto)
import app.di.ItemLauncher as ActionDispatcher

class MatchTallestItem(
    val parent: ItemInfo,
    val items: List<LauncherWidgetView>,
    val callback: ProBenefitPresenter,
) : ListItem(23, 412316860428L),
    LayoutItem2 {
    override fun getViewType(): Int = 0
    val version: ItemSpec = Version(1, 0, 4, 0)

    // Its place among the pop-up's rows (LayoutItem2's rank, as ItemGroup's)
    override fun rank(): ItemSpec = version

    override fun compareTo(other: ListItem): Int = LayoutItem2.Comparators.compareRank(this, other)

    init {
        require(items.isNotEmpty())
    }

    override fun onClick(
        adapter: ActionCallback,
        holder: ItemViewHolder,
        position: View,
    ) {
        callback.showFeatureDiscovered()
    }

    override fun expandInto(
        adapter: ActionDispatcher,
        holder: ItemViewHolder,
        position: View,
    ): Boolean {
        val item = items.first()

        val action = ItemAction(parent, item)

        adapter.dispatch(action, true)
        return true
    }

    override fun onBind(holder: ItemViewHolder) {
        // The row takes the size of its largest item.
        val maxHeight = items
            .maxOf { item ->
                item.currentWidthPx ?: item.containerWidth
            }

        val view = holder.itemView

        view.updateLayoutParams {
            height = maxHeight
        }
    }

    override fun toString(): String {
        return "Pwphsi(i=" + items.joinToString() + ')'
    }
}

// A widget's height before it was ever resized: its provider's minimum height
private val LauncherWidgetView.containerWidth: Int
    get() = minHeightPx
