/*
 * Cleans up an animated view. Cancel only hides it; end also moves it back to the top-left of
 * bounds and resets its scale to 1. Either way endAction runs last.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final RectF bounds;
    public final Function0<Unit> endAction;
    public final View view;

    public ViewAnimatorListener(ImageView view, RectF bounds, Function0 endAction) {
        this.view = view;
        this.bounds = bounds;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // 4 is View.INVISIBLE: the view is hidden but keeps its layout space.
        this.view.setVisibility(4);
        this.endAction.invoke();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View view = this.view;
        view.setVisibility(4);
        view.setX(this.bounds.left);
        view.setY(this.bounds.top);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        this.endAction.invoke();
    }
}
