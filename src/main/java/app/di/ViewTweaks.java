package app.di;

import android.view.View;

/** The home list's section header is an accessibility heading (where LayoutFlags allows it). */
public final class ViewTweaks {
    private ViewTweaks() {
    }

    public static void apply(final View view) {
        view.setAccessibilityHeading(true);
    }
}
