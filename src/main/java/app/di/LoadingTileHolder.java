package app.di;

import android.view.View;

/**
 * The holder of a home list row that shows its content is still loading (view type 35, layout
 * home_tile_loading: a spinner). Like the padding rows, it takes no taps or long presses.
 */
public final class LoadingTileHolder extends ItemViewHolder {
    public LoadingTileHolder(ItemMoveCallbacks screen, View view) {
        super(screen, view, false);
    }
}
