package app.di;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ItemAdapter;

/**
 * A row of an item's options sheet (ItemOptionsDialog's OptionItem, ExpandListRef's DetailsItem), the first commit's TileLayoutKey: its
 * kind, its id and its tile level, which picks the row's layout (TileAdapter's view type): 1 a switch,
 * 2 an action, 3 a divider, 4 an explanation line.
 */
public class DetailsItem extends TileLayoutKey implements ItemAdapter.AdapterItem<DetailsItem> {
    public final ActionType type;
    public final long id;
    public final int level;

    public DetailsItem(ActionType type, long id, int level) {
        super(type, id, level);
        this.type = type;
        this.id = id;
        this.level = level;
    }

    /** The first commit's tile (TileLayoutKey) picks it from the level. */
    @Override
    public int getLayoutResId() {
        return getLayoutRes();
    }

    /**
     * What a tap does to the row itself before the sheet acts on its kind (a switch row flips its
     * switch); a plain row shows no change of its own.
     */
    public void onItemClick(RecyclerView.ViewHolder holder) {
        holder.itemView.setPressed(false);
    }
}
