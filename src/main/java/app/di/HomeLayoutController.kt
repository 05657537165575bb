/*
 * Sets up the home screen's RecyclerView: it picks a list, two-column grid or icon-pack grid
 * layout manager, applies padding and margins, and connects the adapter, drag helper, touch
 * listener, edge effect and scrollbar. useIconPackGrid, twoColumnLayout and gridMargin decide the
 * layout, and updateLayoutManager reads them and then calls updatePaddingAndMargins. During init,
 * overscrollHelper is built before updateLayoutManager runs, because every layout manager it
 * creates takes that helper. Init ends with the list hidden and item animations off, and posts a
 * DelayedStart with no delay or a 250 ms delay.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.HomePresenter
import dralalio.launcher.R
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import dralalio.launcher.ui.HomeIconPackGridLayoutManager
import dralalio.launcher.ui.HomeListLayoutManager
import dralalio.launcher.ui.HomeTabletGridLayoutManager
import dralalio.launcher.ui.OverscrollHelper
import kotlin.math.max
import timber.log.Timber

/**
 * Handles the setup for RecyclerView.
 */
class HomeLayoutController(
    context: Context,
    @JvmField
    val recyclerView: RecyclerView,
    val scrollbarView: ScrollbarView,
    scrollbarHandle: ScrollbarHandle,
    animateOnStart: Boolean,
    tileBindings: TileBindings,
    val homeData: HomePresenter,
    preferences: SharedPreferences,
    touchDeps: TouchDependencies,
    appLifecycle: AppLifecycle,
) {
    /**
     * Fixed at construction: on tablets it comes from a preference, and on phones it holds only in
     * landscape when the resource flag allows two columns.
     */
    val twoColumnLayout: Boolean
    val itemAnimator: ReuseAwareItemAnimator
    /**
     * The padding and margin fields are read only by updatePaddingAndMargins, so a change to them
     * takes effect on the next call to it.
     */
    var topPadding: Int = 0
    var bottomPadding: Int = 0
    val overscrollHelper: OverscrollHelper
    var minStartMargin: Int = 0
    var endMargin: Int = 0
    /**
     * Zero unless twoColumnLayout is true; it is used as negative padding on the list and as
     * positive offsets on each item.
     */
    val gridMargin: Int
    val scrollbarHelper: SettingsState
    val snapHelper: ItemTouchHelper
    var useIconPackGrid: Boolean

    /**
     * Returns null when the current manager is not a LinearLayoutManager, or when no item is
     * visible, which includes an empty adapter.
     */
    fun getFirstVisiblePosition(): Int? {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return null
        val pos = layoutManager.findFirstVisibleItemPosition()
        return if (pos != RecyclerView.NO_POSITION) pos else null
    }

    fun updatePaddingAndMargins() {
        Timber.d("updatePaddingAndMargins")
        val resources = recyclerView.resources

        var leftPad: Int
        var leftMargin: Int
        val rightMargin: Int
        if (useIconPackGrid) {
            leftPad = 0
            leftMargin = resources.getDimensionPixelOffset(R.dimen.icon_pack_grid_horizontalMargin)
            rightMargin = leftMargin
        } else {
            // The negative side padding cancels the gridMargin offset that
            // HorizontalSpacingDecoration adds to each item. With gridMargin 8, the outer item
            // edges sit flush with the list bounds and neighbouring columns are 16 apart.
            leftPad = -gridMargin
            leftMargin = resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin)
            rightMargin =
                    resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin_end_combined)
        }

        recyclerView.setPadding(leftPad, topPadding, leftPad, bottomPadding)
        // The start margin is never below minStartMargin. A resource value of 16 with
        // minStartMargin 24 gives 24.
        leftMargin = max(leftMargin.toDouble(), minStartMargin.toDouble()).toInt()
        // This local shadows the field and adds the caller-supplied extra end margin to the
        // layout's base end margin.
        val endMargin = rightMargin + this.endMargin
        recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.marginStart = leftMargin
            this.topMargin = topMargin
            this.marginEnd = endMargin
            this.bottomMargin = bottomMargin
        }
    }

    /** Used to apply an outer margin on a 2-column layout */
    inner class HorizontalSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Returns zero while the icon-pack grid is active, so the decoration stays attached
            // but has no effect in that mode.
            val margin = if (useIconPackGrid) 0 else gridMargin
            outRect.left = margin
            outRect.right = margin
        }
    }

    fun updateLayoutManager() {
        if (useIconPackGrid) {
            // The icon-pack manager is set at once only when the view has finished a layout and
            // none is pending; otherwise it waits for the next layout change.
            if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                recyclerView.layoutManager =
                        HomeIconPackGridLayoutManager(
                            recyclerView.context,
                            overscrollHelper,
                            homeData.adapter
                        )
            } else {
                // wait for a layout pass and then set the manager
                recyclerView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself so it runs only once. It then checks the
                            // flag again, because useIconPackGrid may have been turned off before
                            // the layout happened.
                            v.removeOnLayoutChangeListener(this)
                            if (!useIconPackGrid) return
                            recyclerView.layoutManager =
                                HomeIconPackGridLayoutManager(
                                    recyclerView.context,
                                    overscrollHelper,
                                    homeData.adapter
                                )
                        }
                    }
                )
            }
        } else {
            recyclerView.layoutManager =
                    if (twoColumnLayout) {
                        HomeTabletGridLayoutManager(
                            recyclerView.context,
                            overscrollHelper,
                            homeData.adapter
                        )
                            .apply { isSmoothScrollbarEnabled = false }
                    } else {
                        HomeListLayoutManager(recyclerView.context, overscrollHelper)
                    }
        }
        // The scrollbar is turned off in icon-pack mode. Padding and margins are then recomputed
        // for whichever mode was chosen.
        scrollbarView.setScrollbarEnabled(!useIconPackGrid)
        updatePaddingAndMargins()
    }

    fun setItemAnimationEnabled(enabled: Boolean) {
        // A non-null itemAnimator counts as enabled, so a call that asks for the current state
        // does nothing.
        if ((recyclerView.itemAnimator != null) == enabled) return // already applied
        recyclerView.itemAnimator = if (enabled) itemAnimator else null
    }

    init {
        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        this.twoColumnLayout =
                if (isTablet) {
                    preferences.getBoolean("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN", true)
                } else {
                    (context.resources.configuration.orientation ==
                            Configuration.ORIENTATION_LANDSCAPE &&
                            context.resources.getBoolean(R.bool.landscape_has_room_for_two_columns))
                }
        this.gridMargin =
                if (twoColumnLayout) ThemeUtils.resolveDimen(context, R.dimen.tile_grid_margin)
                else 0
        // The icon-pack setting is read once here, and later changes have to go through
        // useIconPackGrid and updateLayoutManager.
        this.useIconPackGrid = appLifecycle.settingsState().value
        this.scrollbarHelper =
                SettingsState(
                    scrollbarView,
                    scrollbarHandle,
                    this,
                    tileBindings.events,
                    tileBindings.weather,
                    tileBindings.forecast,
                    tileBindings.theme,
                    tileBindings.settings,
                )
        this.itemAnimator = ReuseAwareItemAnimator(recyclerView.context)
        val touchListener =
                ShadeGestureHandler(
                    context,
                    touchDeps.gesture,
                    touchDeps.velocity,
                    touchDeps.overscroll,
                    touchDeps.flingHelper,
                )
        this.overscrollHelper = OverscrollHelper(scrollbarView)

        val adapter = homeData.adapter
        recyclerView.adapter = adapter
        snapHelper = ItemTouchHelper(homeData.dragHelper)
        with(recyclerView) {
            snapHelper.attachToRecyclerView(this)
            // View types 0 and 10 keep up to 40 recycled views each, and types 2, 18 and 6 keep
            // one each.
            recycledViewPool.setMaxRecycledViews(0, 40)
            recycledViewPool.setMaxRecycledViews(10, 40)
            recycledViewPool.setMaxRecycledViews(2, 1)
            recycledViewPool.setMaxRecycledViews(18, 1)
            recycledViewPool.setMaxRecycledViews(6, 1)
            setHasFixedSize(true)
            setOnTouchListener(touchListener)
            edgeEffectFactory = scrollbarView.RubberEdgeEffectFactory()
        }
        scrollbarView.setScrollbar(scrollbarHelper)

        // The decoration is added only here, so a layout that starts with a zero gridMargin never
        // gets it.
        if (gridMargin != 0) recyclerView.addItemDecoration(HorizontalSpacingDecoration())
        updateLayoutManager()
        // The touch listener is set as the overscroll callback after the layout manager exists, so
        // the same gesture handler also receives overscroll events.
        overscrollHelper.callback = touchListener
        recyclerView.scheduleLayoutAnimation()

        // Cached data is present whenever the snapshot differs from PageType.HOME.
        val hasCachedHomeData =
                homeData.getItemsData() != PageType.HOME
        // Animations are turned off and the list is made fully transparent before DelayedStart is
        // posted, so nothing shows or animates until it runs.
        setItemAnimationEnabled(false)
        recyclerView.alpha = 0f
        recyclerView.postDelayed(
            DelayedStart(hasCachedHomeData, recyclerView, this),
            if (animateOnStart) 250L else 0L
        )
    }

    companion object
}
