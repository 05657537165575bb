/*
 * An animator listener that, when an animation ends, removes each item held by its OverlayHost
 * from the view overlay that OverlayAccess returns for that host.
 */
package app.di;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewOverlay;

import java.util.ArrayList;

public final class OverlayRemoveListener extends AnimatorListenerAdapter {
    public final OverlayHost host;

    public OverlayRemoveListener(OverlayHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        OverlayHost host = this.host;
        OverlayWrapper o =
                OverlayAccess.getOverlayWrapper(host);
        // host.items is cast unchecked to an ArrayList of OverlayItem, so an element of another
        // type fails with ClassCastException.
        for (OverlayItem item : (ArrayList<OverlayItem>) host.items) {
            ((ViewOverlay) o.overlay).remove(item);
        }
    }
}
