/*
 * Wires a RecyclerView with an adapter, a horizontal rubber-band layout manager, edge effects and
 * listeners, then keeps a companion view faded in or out according to the list's scroll position.
 * The adapter observer, scroll listener and layout listener are each handed this binder. Two
 * fields are shared state: edgeScrollable caches the last computed result, so only changes touch
 * the view, and laidOut decides whether a change animates or is applied at once.
 */
package app.di;

import androidx.core.view.ViewCompat;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.OverscrollHelper;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.ui.RubberBandListLayoutManager;

import java.util.WeakHashMap;

/** Binds a RecyclerView to the app's {@link RubberBandLayout} and overscroll behavior. */
public final class RubberBandRecyclerBinder {

    public final RecyclerView recyclerView;
    public final CoroutineScope callbacks;
    public final View view;
    /**
     * Last result of updateEdgeState; starts false, so an initial false result leaves the view's
     * alpha untouched.
     */
    public boolean edgeScrollable = false;
    /**
     * Set here when the list is already laid out at construction; until it is true, edge changes
     * set alpha directly instead of fading.
     */
    public boolean laidOut = false;

    public RubberBandRecyclerBinder(
            RecyclerView recyclerView,
            RecyclerView.Adapter<?> adapter,
            CoroutineScope callbacks,
            RubberBandLayout layout,
            View view
    ) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
        this.view = view;

        OverscrollHelper overscrollWrapper = new OverscrollHelper(layout);
        ItemChangeObserver itemChangeObserver = new ItemChangeObserver(this);
        adapter.registerAdapterDataObserver(itemChangeObserver);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new RubberBandListLayoutManager(recyclerView.getContext(), overscrollWrapper, 0));
        recyclerView.setEdgeEffectFactory(layout.new RubberEdgeEffectFactory());
        recyclerView.setItemAnimator(null);
        if (RtlDirection.isRtl) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
        recyclerView.addOnScrollListener(new EdgeScrollListener(this));

        // With a finished layout the scroll extents are valid now, so the edge state is computed
        // at once and no layout listener is added; otherwise computation waits for a layout
        // change.
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
            updateEdgeState(this);
            this.laidOut = true;
            return;
        }

        recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    // The view is shown only while the list can scroll forward but not back.
    public static final void updateEdgeState(RubberBandRecyclerBinder binder) {
        // Example, left-to-right: delta is 1; at the first item with more content to the right,
        // canScrollHorizontally(1) is true and (-1) is false, so scrollable is true; after
        // scrolling a bit (-1) turns true and the view fades out. Right-to-left flips both
        // directions.
        int delta = (RtlDirection.isRtl ? -1 : 1);
        boolean scrollable = binder.recyclerView.canScrollHorizontally(delta) && !binder.recyclerView.canScrollHorizontally(-delta);
        if (binder.edgeScrollable != scrollable) {
            binder.edgeScrollable = scrollable;
            if (binder.laidOut) {
                if (scrollable) {
                    ViewAnimations.fadeIn(binder.view);
                } else {
                    ViewAnimations.fadeOut(binder.view);
                }
            } else {
                // Before the first layout no fade runs, so the view starts fully shown or hidden.
                binder.view.setAlpha(scrollable ? 1f : 0f);
            }
        }
    }
}
