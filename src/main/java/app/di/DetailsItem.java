package app.di;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ItemAdapter;

/**
 * A row of an item's options sheet (ItemOptionsDialog's OptionItem, ExpandListRef's DetailsItem): its
 * kind, its id and its tile level, which picks the row's layout (TileAdapter's view type): 1 a switch,
 * 2 an action, 3 a divider, 4 an explanation line.
 */
public class DetailsItem implements ItemAdapter.AdapterItem<DetailsItem> {
    public final ActionType type;
    public final long id;
    public final int level;

    public DetailsItem(ActionType type, long id, int level) {
        this.type = type;
        this.id = id;
        this.level = level;
    }

    @Override
    public int getLayoutResId() {
        switch (level) {
            case 1:
                return R.layout.dialog_sheet_tile_switch;
            case 3:
                return R.layout.dialog_sheet_tile_divider;
            case 4:
                return R.layout.details_sheet_tile_secondary;
            default:
                return R.layout.dialog_sheet_tile_no_selection_indicator;
        }
    }

    /**
     * What a tap does to the row itself before the sheet acts on its kind (a switch row flips its
     * switch); a plain row shows no change of its own.
     */
    public void onItemClick(RecyclerView.ViewHolder holder) {
        holder.itemView.setPressed(false);
    }
}
