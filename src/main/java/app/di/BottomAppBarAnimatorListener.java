/*
 * Resets the bar's dicaU2Q2nz field to null when an animation on it ends; the start callback does
 * nothing.
 */
package app.di;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android also calls this after a cancel, so the reset happens either way.
        bar.dicaU2Q2nz = null;
    }
}
