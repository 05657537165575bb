/*
 * Animation listener tied to a FadeTarget: on start it makes the target's view visible and
 * refreshes the view's parent through ViewCompatHelper, and on end restores full opacity and
 * detaches itself from the target's animator.
 */
package app.di;

import android.view.View;

import java.util.WeakHashMap;

public final class FadeListener extends Checks {
    public final FadeTarget host;

    public FadeListener(FadeTarget host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart() {
        FadeTarget host = this.host;
        // The value 0 is View.VISIBLE.
        host.view.setVisibility(0);
        if (host.view.getParent() instanceof View) {
            View parent = (View) host.view.getParent();
            WeakHashMap<View, ViewAnimatorWrapper> animators = ViewCompatHelper.viewAnimators;
            ViewCompatHelper.impl.refresh(parent);
        }
    }

    @Override
    public void onAnimationEnd() {
        FadeTarget host = this.host;
        host.view.setAlpha(1.0f);
        host.animator.setListener2(null);
        host.animator = null;
    }
}
