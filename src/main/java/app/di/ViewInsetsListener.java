package app.di;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Hands each window insets pass to the caller's function together with the view's padding and
 * margins as they were when the listener was set (ViewUtilsKt.applyInsetsListener), so the
 * function adds the insets to the initial values instead of piling them up.
 */
public final class ViewInsetsListener implements OnApplyWindowInsetsListener {
    private final Function4<? super View, ? super WindowInsetsCompat, ? super Rect, ? super Rect, Unit> apply;
    private final Rect initialPadding;
    private final Rect initialMargins;

    public ViewInsetsListener(Function4<? super View, ? super WindowInsetsCompat, ? super Rect, ? super Rect, Unit> apply, Rect initialPadding, Rect initialMargins) {
        this.apply = apply;
        this.initialPadding = initialPadding;
        this.initialMargins = initialMargins;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        apply.invoke(view, insets, new Rect(initialPadding), new Rect(initialMargins));
        return insets;
    }
}
