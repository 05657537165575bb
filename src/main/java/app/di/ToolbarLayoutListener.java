/*
 * One-shot layout listener that fits a RecyclerView under a toolbar once its height is known. On
 * the first layout change it removes itself and finds the toolbar background in the owner's root
 * view. It clips the list from half the toolbar height downward, adds the full toolbar height to
 * the top padding and scrolls back to the first item.
 */
package app.di;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class ToolbarLayoutListener implements View.OnLayoutChangeListener {
    public final ScreenFactory owner;
    public final RecyclerView recyclerView;

    public ToolbarLayoutListener(ScreenFactory owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first matters because each run adds the toolbar height to the existing
        // padding. Running again would push the list down by one more toolbar height each time.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
        View toolbarBackground = this.owner.root.findViewById(R.id.toolbar_background);
        // If no toolbar background is found, nothing changes, but the listener is already removed
        // and will not try again.
        if (toolbarBackground != null) {
            int toolbarHeight = toolbarBackground.getHeight();
            int clipTop = toolbarHeight / 2;
            RecyclerView list = this.recyclerView;
            // Items that scroll under the top half of the toolbar are hidden. The bottom is
            // Integer.MAX_VALUE so nothing is clipped below. For example, a 120 px toolbar clips
            // from y = 60.
            list.setClipBounds(new Rect(0, clipTop, list.getWidth(), Integer.MAX_VALUE));
            int paddingTop = list.getPaddingTop() + toolbarHeight;
            list.setPadding(list.getPaddingLeft(), paddingTop, list.getPaddingRight(), list.getPaddingBottom());
            // Scrolling to the first item places it just below the new padding, for example at 16
            // + 120 = 136 px.
            list.scrollToPosition(0);
        }

    }
}
