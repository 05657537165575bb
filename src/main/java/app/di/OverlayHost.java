/*
 * A view that draws items on its overlay while they animate (OverlayRemoveListener's host): the
 * view and the items it has put there. Declared nowhere in the first commit.
 */
package app.di;

import android.view.View;

import java.util.ArrayList;

public final class OverlayHost {
    public final View view;
    public final ArrayList<OverlayItem> items = new ArrayList<>();

    public OverlayHost(View view) {
        this.view = view;
    }
}
