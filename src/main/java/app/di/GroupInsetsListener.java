package app.di;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function4;

/**
 * The ViewGroup form of ViewInsetsListener (ViewUtilsKt.applyGroupInsetsListener): the caller's
 * function gets the system window insets (as Insets2: AnimatedPanel's PaddingAdjuster and
 * AlphabetOnboardingDialog read their edges) with the group's initial padding and margins; the insets are passed on
 * unconsumed, so the group's own dispatch still hands them to its children.
 */
public final class GroupInsetsListener implements OnApplyWindowInsetsListener {
    private final Function4 apply;
    private final Rect initialPadding;
    private final Rect initialMargins;

    public GroupInsetsListener(Function4 apply, Rect initialPadding, Rect initialMargins) {
        this.apply = apply;
        this.initialPadding = initialPadding;
        this.initialMargins = initialMargins;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets system = insets.getSystemWindowInsets();
        apply.invoke(view, Insets2.of(system.left, system.top, system.right, system.bottom), new Rect(initialPadding), new Rect(initialMargins));
        return insets;
    }
}
