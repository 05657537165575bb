/*
 * Wraps a layout manager's scrolling so that distance it cannot use becomes overscroll on the
 * RubberBandLayout. While a scroll is under way, scrollWithOverscroll passes deltas to the
 * ScrollHandler and records any unconsumed part in remainingScroll. Once the scroll state returns
 * to idle, setScrollState clears it, notifies the callback and springs the overscroll back to
 * zero.
 */
package dralalio.launcher.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OverscrollHelper {
    public OverscrollCallback callback;
    public final RubberBandLayout layout;
    public int remainingScroll;
    public int scrollState;

    public interface OverscrollCallback {
        void onOverscrollDirectionChanged(boolean z);

        void onOverscrollReset();
    }

    public interface ScrollHandler {
        int scrollBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state);
    }

    public OverscrollHelper(RubberBandLayout rubberBandLayout) {
        this.layout = rubberBandLayout;
    }

    public final void setScrollState(int i) {
        scrollState = i;
        // State 0 is RecyclerView's idle state; the spring-back starts only if the overscroll
        // spring is not already running.
        if (i == 0 && remainingScroll != 0) {
            remainingScroll = 0;
            OverscrollCallback overscrollCallback = callback;
            if (overscrollCallback != null) {
                overscrollCallback.onOverscrollReset();
            }
            if (!this.layout.overscrollSpring.isRunning()) {
                this.layout.animateOverscrollTo(0.0f, false);
            }
        }
    }

    /**
     * Returns the distance the handler consumed; in the idle state the delta passes straight
     * through with no overscroll.
     */
    public final int scrollWithOverscroll(int i, RecyclerView.Recycler recycler, RecyclerView.State state, ScrollHandler scrollHandler) {
        if (scrollState == 0) {
            return scrollHandler.scrollBy(i, recycler, state);
        }
        boolean z = true;
        // Normal scrolling continues while no remainder is pending, the overscroll is zero, or its
        // sign agrees with the pending remainder; otherwise the whole delta feeds the overscroll.
        if (remainingScroll == 0 || this.layout.getOverscroll() == 0.0f || ((remainingScroll < 0 && this.layout.getOverscroll() < 0.0f) || (remainingScroll > 0 && this.layout.getOverscroll() >= 0.0f))) {
            int scrollBy = scrollHandler.scrollBy(i, recycler, state);
            // Example: a delta of 30 of which the handler takes 10 leaves 20, reports a
            // non-negative direction and sets the overscroll with the full 30.
            int i2 = i - scrollBy;
            remainingScroll = i2;
            if (i2 != 0) {
                OverscrollCallback overscrollCallback = callback;
                if (overscrollCallback != null) {
                    if (i2 >= 0) {
                        z = false;
                    }
                    overscrollCallback.onOverscrollDirectionChanged(z);
                }
                this.layout.setOverscroll(i);
            }
            return scrollBy;
        }
        this.layout.setOverscroll(i);
        // Content stays in place: the handler is asked to scroll by 0 while the overscroll absorbs
        // the delta.
        return scrollHandler.scrollBy(0, recycler, state);
    }
}
