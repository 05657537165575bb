package app.di;

import android.view.View;

/**
 * RubberBandRecyclerBinder's one-shot layout listener for a list that was not laid out yet: on its
 * first layout the scroll hint is set to the list's edge state without animation, and from then on
 * the binder animates it.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final RubberBandRecyclerBinder binder;

    public LayoutChangeListener(RubberBandRecyclerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        RubberBandRecyclerBinder.updateEdgeState(binder);
        binder.laidOut = true;
    }
}
