package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear list layout manager that routes scrolling through an {@link OverscrollHelper}, so that
 * scroll the list can't take stretches the rubber band layout around it. extraLayoutSpace is the
 * room laid out beyond the visible area (one screen), for subclasses that ask for it.
 */
public class RubberBandListLayoutManager extends LinearLayoutManager implements OverscrollHelper.ScrollHandler {
    public final OverscrollHelper overscrollHelper;
    public final int extraLayoutSpace;

    public RubberBandListLayoutManager(Context context, OverscrollHelper overscrollHelper, int orientation) {
        super(context, orientation == HORIZONTAL ? HORIZONTAL : VERTICAL, false);
        this.overscrollHelper = overscrollHelper;
        this.extraLayoutSpace = orientation == HORIZONTAL
                ? context.getResources().getDisplayMetrics().widthPixels
                : context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return overscrollHelper.scrollWithOverscroll(dy, recycler, state, this);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return overscrollHelper.scrollWithOverscroll(dx, recycler, state, this);
    }

    /** The plain scroll, without overscroll, along this manager's orientation. */
    @Override
    public final int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            return super.scrollHorizontallyBy(delta, recycler, state);
        }
        return super.scrollVerticallyBy(delta, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        overscrollHelper.setScrollState(state);
    }
}
