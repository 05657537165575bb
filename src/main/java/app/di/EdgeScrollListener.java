package app.di;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RubberBandRecyclerBinder's scroll listener: after every scroll the binder checks again whether
 * the list can still scroll towards its end, which shows or hides the scroll hint.
 */
public final class EdgeScrollListener extends RecyclerView.OnScrollListener {
    public final RubberBandRecyclerBinder binder;

    public EdgeScrollListener(RubberBandRecyclerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RubberBandRecyclerBinder.updateEdgeState(binder);
    }
}
