package app.di

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/**
 * Lets a dots indicator follow a RecyclerView that pages through a snap helper (the widget
 * stack): the current page is the snapped item, and scrolling tells the indicator which page is
 * shown and how far the next one has come in. The stack loops, so the page after the last one is
 * the first.
 */
class SnapRecyclerPager(
    private val recycler: RecyclerView,
    private val snapHelper: SnapHelper,
) : BaseDotsIndicator.Pager {

    private var scrollListener: RecyclerView.OnScrollListener? = null

    override val count: Int
        get() = recycler.adapter?.itemCount ?: 0

    override val isEmpty: Boolean
        get() = count == 0

    override val isNotEmpty: Boolean
        get() = count != 0

    override val currentItem: Int
        get() {
            val layoutManager = recycler.layoutManager ?: return 0
            val view = snapHelper.findSnapView(layoutManager) ?: return 0
            return layoutManager.getPosition(view).coerceAtLeast(0)
        }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (smoothScroll) {
            recycler.smoothScrollToPosition(item)
        } else {
            recycler.scrollToPosition(item)
        }
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        removeOnPageChangeListener()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager ?: return
                val view = snapHelper.findSnapView(layoutManager) ?: return
                val pages = count
                val width = view.width
                if (pages == 0 || width == 0) {
                    return
                }
                val position = layoutManager.getPosition(view)
                val left = view.left - recyclerView.paddingLeft
                if (left <= 0) {
                    // The snapped page is leaving to the left: the next one is coming in.
                    onPageChangeListenerHelper.onPageScrolled(position, -left.toFloat() / width)
                } else {
                    // The page before the snapped one is still partly shown.
                    onPageChangeListenerHelper.onPageScrolled((position - 1 + pages) % pages, 1f - left.toFloat() / width)
                }
            }
        }
        recycler.addOnScrollListener(listener)
        scrollListener = listener
    }

    override fun removeOnPageChangeListener() {
        scrollListener?.let { recycler.removeOnScrollListener(it) }
        scrollListener = null
    }
}
