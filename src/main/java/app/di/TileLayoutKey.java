/*
 * Sheet tile key that chooses one of four layouts from its style index. It orders tiles by sort
 * key alone and identifies them by stable id.
 */
package app.di;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;

public class TileLayoutKey implements DialogSheet.Tile {
   public final int styleIndex;
   public final long stableId;
   public final SortKey sortKey;

   @Override
   public final int getLayoutRes() {
      // Ordinal 0 maps to the switch layout, 1 to no selection indicator, 2 to the divider and 3
      // to the details secondary layout. Any other ordinal throws NoWhenBranchMatchedException.
      int ordinal = ColorMode.decrement(this.styleIndex);
      int layoutRes;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  throw new NoWhenBranchMatchedException();
               }

               layoutRes = R.layout.details_sheet_tile_secondary;
            } else {
               layoutRes = R.layout.dialog_sheet_tile_divider;
            }
         } else {
            layoutRes = R.layout.dialog_sheet_tile_no_selection_indicator;
         }
      } else {
         layoutRes = R.layout.dialog_sheet_tile_switch;
      }

      return layoutRes;
   }

   public TileLayoutKey(SortKey sortKey, long stableId, int styleIndex) {
      super();
      this.sortKey = sortKey;
      this.stableId = stableId;
      this.styleIndex = styleIndex;
   }

   @Override
   public final int compareTo(Object o) {
      TileLayoutKey other = (TileLayoutKey)o;
      // The result equals the sortKey comparison unchanged, and stableId plays no part, so two
      // keys with equal sort keys compare as 0.
      int result = this.sortKey.compareTo(other.sortKey);
      int order;
      if (result != 0) {
         order = result;
      } else {
         order = 0;
      }

      return order;
   }

   public boolean isSelectable() {
      return false;
   }

   @Override
   public final boolean sameItemAs(Object o) {
      // Identity rests only on stableId, with no type check before the cast.
      return this.stableId == ((TileLayoutKey)o).stableId;
   }

   @Override
   public final boolean sameContentAs(Object o) {
      // Returns false for every pair, so content is never reported as the same.
      return false;
   }

   public void onViewRecycled(RecyclerView.ViewHolder holder) {
   }
}
