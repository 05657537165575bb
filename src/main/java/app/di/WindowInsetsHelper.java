/*
 * Static helper that asks a window insets controller to show bars of a given inset type.
 */
package app.di;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static void showSystemBars(WindowInsetsController windowInsetsController) {
        // 1 = status bars inset type
        windowInsetsController.show(1);
    }
}
