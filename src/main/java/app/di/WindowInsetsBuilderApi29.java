/*
 * A static wrapper that forwards one insets value for a type mask to
 * WindowInsets.Builder.setInsets.
 */
package app.di;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderApi29 {
    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
