/*
 * Media action item whose click toggles the switch in its row; the boolean argument is stored, and
 * a fixed type, 1 and true are passed to ActionItem.
 */
package app.di;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public final class ToggleMediaItem extends ActionItem {
    public final boolean index;
    public ToggleMediaItem(long id, Drawable drawable, CharSequence title, CharSequence subtitle, boolean index) {
        super(id, drawable, ActionType.MEDIA, 1, title, subtitle, true);
        this.index = index;
    }

    /**
     * Assumes the holder is a SwitchTileHolder; any other holder type throws ClassCastException.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        ((TileAdapter.SwitchTileHolder) holder).switchView.toggle();
    }
}
