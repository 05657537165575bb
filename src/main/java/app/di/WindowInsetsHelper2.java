/*
 * Clears the system-bar appearance bits under mask 16, leaving other appearance bits unchanged.
 */
package app.di;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
