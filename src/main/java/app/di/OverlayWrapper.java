/*
 * The overlay of an OverlayHost's view, as OverlayAccess hands it out. Declared nowhere in the
 * first commit.
 */
package app.di;

import android.view.ViewOverlay;

public final class OverlayWrapper {
    public final Object overlay;

    public OverlayWrapper(ViewOverlay overlay) {
        this.overlay = overlay;
    }
}
