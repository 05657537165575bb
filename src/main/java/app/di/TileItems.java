package app.di;

import android.view.View;

import java.util.Collections;
import java.util.List;

import common.ItemAdapter;

/**
 * The tile sheets' list adapter (TileSheetAdapter and its row of icon tiles): common.ItemAdapter's
 * sorted rows under the names the tile sheet gives them: an [Item] names its layout (getLayoutId),
 * whether it is the same row (isSame) and whether it shows the same (isSelectable); [rows] puts the
 * rows in place, the tiles or the one placeholder that stands for none.
 */
public abstract class TileItems<T extends TileItems.Item> extends ItemAdapter<T> {

    /** A row of a tile sheet. */
    public interface Item extends ItemAdapter.Item {
        /** The row's layout, also its view type. */
        int getLayoutId();

        /** The same row, possibly with other content. */
        boolean isSame(Object other);

        /** Shows the same as [other]: no rebind needed. */
        boolean isSelectable(Object other);

        @Override
        default int getLayoutRes() {
            return getLayoutId();
        }

        @Override
        default boolean isItemSame(Object other) {
            return isSame(other);
        }

        @Override
        default boolean isContentSame(Object other) {
            return isSelectable(other);
        }
    }

    /** A row's holder: [bind] gets the row's item each time the row is bound. */
    public abstract class ViewHolder<I extends Item> extends ItemAdapter<T>.ItemViewHolder<I> {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Item item);

        @Override
        public final void bind(ItemAdapter.Item item) {
            bind((Item) item);
        }
    }

    /** The rows shown: [index] is how many there are now, the position the next rows are numbered from. */
    public final class Rows {
        public int index;

        /** Shows [items] in place of the rows. */
        public void setItems(List<? extends T> items) {
            TileItems.this.setItems(items);
            index = items.size();
        }

        /** Shows [placeholder] alone in place of the rows (there is nothing else to show). */
        public void setPlaceholder(T placeholder) {
            setItems(Collections.singletonList(placeholder));
        }
    }

    public final Rows rows = new Rows();

    public TileItems(Class<T> itemClass) {
        super(itemClass);
    }
}
