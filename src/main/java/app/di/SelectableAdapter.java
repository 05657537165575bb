/*
 * Base adapter for item lists with typed holders. TypedViewHolder narrows the generic bindItem
 * callback to a subclass-specific onBind. One constructor fixes the item class to
 * SelectionDialog.SheetItem for a given list. The other starts with an empty list and a
 * caller-supplied class.
 */
package app.di;

import android.view.View;

import java.util.List;

import dralalio.launcher.dialog.SheetAdapter;
// The generic list adapter these holders and items belong to (app.di.ItemAdapter is a dialog)
import dralalio.launcher.dialog.ItemAdapter;

public abstract class SelectableAdapter<Item extends ItemAdapter.AdapterItem<? super Item>>
        extends ItemAdapter<Item, SelectableAdapter.BaseViewHolder<Item>> {
    public SelectableAdapter(List items) {
        super((Class<Item>) (Class) SheetAdapter.SheetItem.class, items);
    }

    public SelectableAdapter(Class clazz) {
        super(clazz, EmptyLists.INSTANCE);
    }

    public abstract static class BaseViewHolder<Item> extends ItemAdapter.ItemHolder<Item> {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public abstract class TypedViewHolder<T extends Item> extends BaseViewHolder<Item> {
        public abstract void onBind(T item);

        @Override
        public final void bindItem(ItemAdapter.AdapterItem item) {
            // The cast is unchecked, so an item that is not a T fails with ClassCastException only
            // when onBind uses it.
            this.onBind((T) item);
        }

        public TypedViewHolder(View view) {
            super(view);
        }
    }
}
