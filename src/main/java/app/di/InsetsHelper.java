/*
 * Static forwarder that sets stable insets on a WindowInsets builder.
 */
package app.di;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper {
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
