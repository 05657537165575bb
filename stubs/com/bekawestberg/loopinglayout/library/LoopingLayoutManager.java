/*
 * Stand-in for the looping layout library (com.bekawestberg.loopinglayout), which Maven Central
 * does not serve: a small layout manager that lays the adapter's items in one row or column and
 * loops, so that scrolling past the last item shows the first again. Only what the app calls.
 */
package com.bekawestberg.loopinglayout.library;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LoopingLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    /** Adapter position of the first item shown at the top or left. */
    private int topLeftIndex;
    /** Adapter position of the last item shown at the bottom or right. */
    private int bottomRightIndex;
    /** Where the first shown item starts, zero or less. */
    private int firstItemOffset;

    public LoopingLayoutManager(Context context, int orientation) {
        this.orientation = orientation;
    }

    public LoopingLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.orientation = getProperties(context, attrs, defStyleAttr, defStyleRes).orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public int getTopLeftIndex() {
        return topLeftIndex;
    }

    public int getBottomRightIndex() {
        return bottomRightIndex;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            topLeftIndex = 0;
            bottomRightIndex = 0;
            firstItemOffset = 0;
            return;
        }
        topLeftIndex = wrap(topLeftIndex);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    /** Moves the items by delta; a loop has no end, so all of it is taken. */
    protected int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        firstItemOffset -= delta;
        fill(recycler);
        return delta;
    }

    @Override
    public void scrollToPosition(int position) {
        topLeftIndex = wrap(position);
        firstItemOffset = 0;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        float direction = targetPosition < topLeftIndex ? -1f : 1f;
        return orientation == HORIZONTAL ? new PointF(direction, 0f) : new PointF(0f, direction);
    }

    private int wrap(int position) {
        int count = getItemCount();
        return count == 0 ? 0 : ((position % count) + count) % count;
    }

    private int extent(View view) {
        return orientation == HORIZONTAL ? getDecoratedMeasuredWidth(view) : getDecoratedMeasuredHeight(view);
    }

    private View measured(RecyclerView.Recycler recycler, int position) {
        View view = recycler.getViewForPosition(position);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        return view;
    }

    /** Lays the items out from topLeftIndex, wrapping around the adapter's end. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int end = orientation == HORIZONTAL ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        int begin = orientation == HORIZONTAL ? getPaddingLeft() : getPaddingTop();
        // An item that has come in from the start becomes the first one.
        while (firstItemOffset > 0) {
            int previous = wrap(topLeftIndex - 1);
            View view = measured(recycler, previous);
            int size = extent(view);
            detachAndScrapView(view, recycler);
            if (size <= 0) {
                firstItemOffset = 0;
                break;
            }
            topLeftIndex = previous;
            firstItemOffset -= size;
        }
        int position = topLeftIndex;
        int start = firstItemOffset;
        int placed = 0;
        while (placed < count && (start < end - begin || placed == 0)) {
            View view = measured(recycler, position);
            int size = extent(view);
            if (placed == 0 && size > 0 && start + size <= 0) {
                // Scrolled out at the start: the next item becomes the first one.
                removeAndRecycleView(view, recycler);
                firstItemOffset += size;
                topLeftIndex = wrap(position + 1);
                position = topLeftIndex;
                start = firstItemOffset;
                continue;
            }
            if (orientation == HORIZONTAL) {
                int top = getPaddingTop();
                layoutDecoratedWithMargins(view, begin + start, top, begin + start + size, top + getDecoratedMeasuredHeight(view));
            } else {
                int left = getPaddingLeft();
                layoutDecoratedWithMargins(view, left, begin + start, left + getDecoratedMeasuredWidth(view), begin + start + size);
            }
            bottomRightIndex = position;
            placed++;
            if (size <= 0) {
                break;
            }
            start += size;
            position = wrap(position + 1);
        }
        // Items that are no longer shown go back to the pool.
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            recycler.recycleView(holder.itemView);
        }
    }
}
