/*
 * Transition listener that, when a transition starts, hands each non-null target view and its view
 * list to the adapter, exiting before entering; when the transition ends it unregisters itself.
 * Cancel, pause and resume are ignored.
 */
package app.di;

import android.transition.Transition;

import java.util.ArrayList;

public final class TransitionTargetListener implements Transition.TransitionListener {
    public final zfqdDou58EoTALP adapter;
    public final Object exitingView;
    public final ArrayList exitingViews;
    public final Object sharedView;
    public final ArrayList sharedViews;
    public final Object enteringView;
    public final ArrayList enteringViews;

    public TransitionTargetListener(zfqdDou58EoTALP adapter,
                             Object exitingView,
                             ArrayList exitingViews,
                             Object enteringView,
                             ArrayList enteringViews) {
        this.adapter = adapter;
        this.exitingView = exitingView;
        this.exitingViews = exitingViews;
        this.sharedView = null;
        this.sharedViews = null;
        this.enteringView = enteringView;
        this.enteringViews = enteringViews;
    }

    @Override
	public void onTransitionStart(Transition transition) {
        zfqdDou58EoTALP adapter = this.adapter;
        // A pair is passed only when its view is non-null; the list goes through as stored and the
        // third argument is always null.
        if (exitingView != null) {
            adapter.zECJYorUMm7AgTmL(exitingView, exitingViews, null);
        }
        if (sharedView != null) {
            adapter.zECJYorUMm7AgTmL(sharedView, sharedViews, null);
        }
        if (enteringView != null) {
            adapter.zECJYorUMm7AgTmL(enteringView, enteringViews, null);
        }
    }

    @Override
	public void onTransitionEnd(Transition transition) {
        // Removing itself here means a later run of the same transition won't call this listener
        // again, and the transition drops its reference to it.
        transition.removeListener(this);
    }

    @Override
	public void onTransitionCancel(Transition transition) {
    }

    @Override
	public void onTransitionPause(Transition transition) {
    }

    @Override
	public void onTransitionResume(Transition transition) {
    }
}
