/*
 * Shows several launcher widgets in one holder as a snapping, looping pager with a dot indicator.
 * The constructor attaches the adapter, snap helper and scroll listener to the recycler and gives
 * the indicator fader the background drawable, which starts transparent. bind needs a non-empty
 * list; it sets the recycler height and shows the indicator only for more than one widget.
 * currentWidget maps the snapped view back to its widget.
 */
package app.di

import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.appcompat.content.res.AppCompatResources
import dralalio.launcher.R
import com.bekawestberg.loopinglayout.library.LoopingLayoutManager
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import app.di.ItemMoveCallbacks as WidgetHost
import app.di.ItemViewHolder as WidgetViewHolder

class WidgetStackViewHolder(
    host: WidgetHost,
    view: View,
    listeners: StackListeners,
    onBackground: Boolean
) : WidgetViewHolder(host, view, true) {
    val adapter = WidgetStackAdapter()
    val recycler: RecyclerView = view.findViewById(R.id.widget_stack_recycler)
    val indicator: WormDotsIndicator = view.findViewById(R.id.widget_stack_indicator)
    val layoutManager = recycler.layoutManager as LoopingLayoutManager?
    val snapHelper = PagerSnapHelper()
    val indicatorFader: WormDotsScrollListener

    init {
        val backgroundRes = if (onBackground) {
            R.drawable.box_ripple_on_background_large
        } else {
            R.drawable.box_ripple_on_wallpaper_large
        }
        // The ripple drawable depends on whether the stack sits on the app background or on the
        // wallpaper, and clipping to its outline keeps widget content inside the drawable's shape.
        val drawable = AppCompatResources.getDrawable(context, backgroundRes)!!
        // Starts invisible; the indicator fader reveals it
        drawable.alpha = 0
        view.background = drawable
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
        indicatorFader = WormDotsScrollListener(indicator, drawable)
        recycler.adapter = adapter
        recycler.setItemViewCacheSize(1)
        // The snap helper settles scrolling on one page, and the indicator reads that page from
        // the recycler through it.
        snapHelper.attachToRecyclerView(recycler)
        indicator.pager = SnapRecyclerPager(recycler, snapHelper)
        recycler.addOnScrollListener(indicatorFader)
        // Converts dp to pixels, so at density 3.0 the padding is 6 px horizontally and 12 px
        // vertically.
        val horizontal = (2 * context.resources.displayMetrics.density).toInt()
        val vertical = (4 * context.resources.displayMetrics.density).toInt()
        indicator.setPadding(horizontal, vertical, horizontal, vertical)
        indicator.dotsClickable = false
        // Constructed only for its side effects; the result is not stored.
        StackGestureHandler(this, listeners.primary, listeners.secondary)
    }

    fun bind(widgets: List<LauncherWidgetView>) {
        require(widgets.isNotEmpty())
        // The tallest widget decides the height of the stack
        val height = widgets.maxOf { it.currentWidthPx ?: it.getMinHeightPx() }
        val params = recycler.layoutParams as ViewGroup.MarginLayoutParams
        params.height = height
        recycler.layoutParams = params
        require(widgets.isNotEmpty())
        adapter.widgets = widgets
        adapter.notifyDataSetChanged()
        if (widgets.size != 1) {
            indicator.visibility = View.VISIBLE
            // State 0 is the idle scroll state, so 800 ms after binding the fader acts as if
            // scrolling had stopped, without any real scroll.
            recycler.postDelayed({ indicatorFader.onScrollStateChanged(recycler, 0) }, 800L)
        } else {
            indicator.visibility = View.GONE
        }
    }

    override fun isStack(): Boolean = true

    override fun toString(): String = "Wsvh(i=" + adapter.widgets + ")"

    fun currentWidget(): LauncherWidgetView? {
        val widgets = adapter.widgets
        if (widgets.size == 1) {
            return widgets.first()
        }
        // With several widgets, the page comes from the snapped view; this returns null when
        // nothing is snapped or the view has no adapter position.
        val view = snapHelper.findSnapView(layoutManager) ?: return null
        val position = layoutManager!!.getPosition(view)
        if (position == -1) {
            return null
        }
        return widgets[position]
    }
}
