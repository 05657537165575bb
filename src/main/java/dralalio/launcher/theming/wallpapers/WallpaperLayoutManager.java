/*
 * Lays out the wallpaper grid with a column count read from an integer resource and routes
 * vertical scrolling through an OverscrollHelper bound to a RubberBandLayout. scrollVerticallyBy
 * hands each scroll to the helper, which calls scrollBy for the plain grid scroll. Scroll-state
 * changes are forwarded so the helper can track them.
 */
package dralalio.launcher.theming.wallpapers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.OverscrollHelper;
import dralalio.launcher.ui.RubberBandLayout;

public final class WallpaperLayoutManager extends GridLayoutManager implements OverscrollHelper.ScrollHandler
{
    public final OverscrollHelper scrollHelper;
    
    public WallpaperLayoutManager(final Context context, final RubberBandLayout rubberBand) {
        super(context, context.getResources().getInteger(R.integer.wallpaper_collection_columns));
        this.scrollHelper = new OverscrollHelper(rubberBand);
    }
    
    @Override
    public final void onScrollStateChanged(final int state) {
        this.scrollHelper.setScrollState(state);
    }
    
    // Plain scrolling without overscroll, used by the helper
    @Override
    public final int scrollBy(int dy, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // This calls the superclass directly; calling this class's own scrollVerticallyBy would
        // loop back into the helper.
        return super.scrollVerticallyBy(dy, recycler, state);
    }
    
    @Override
    public final int scrollVerticallyBy(int dy, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        return this.scrollHelper.scrollWithOverscroll(dy, recycler, state, this);
    }
}
