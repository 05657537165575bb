/*
 * When a view is attached to a window, removes itself so it fires once, then asks the view to
 * reapply window insets.
 */
package app.di;

import android.view.View;

public final class InsetsApplier implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
