/*
 * Reaches the overlay of an OverlayHost's view. Declared nowhere in the first commit.
 */
package app.di;

public final class OverlayAccess {
    private OverlayAccess() {
    }

    public static OverlayWrapper getOverlayWrapper(OverlayHost host) {
        return new OverlayWrapper(host.view.getOverlay());
    }
}
