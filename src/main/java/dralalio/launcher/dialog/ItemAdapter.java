package dralalio.launcher.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A list adapter over items that each name their row's layout (the view type), in the order they are
 * given (the item options sheet's TileAdapter, through SelectableAdapter). Its rows live in [itemList], an
 * array-backed list that tells the adapter of each change; [getDiffer] puts a whole new list in place.
 * Each row's holder binds its item; a click on a row's view goes to the handler given in [bindHolder].
 */
public abstract class ItemAdapter<Item extends ItemAdapter.AdapterItem<? super Item>, VH extends ItemAdapter.ItemHolder<Item>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A row of the list: its layout is the row's view type. */
    public interface AdapterItem<T> {
        int getLayoutResId();
    }

    /** A row's view holder: the item it shows, until it is unbound. */
    public abstract static class Holder extends RecyclerView.ViewHolder {
        public AdapterItem boundItem;

        public Holder(View view) {
            super(view);
        }

        public final void bind(AdapterItem item) {
            boundItem = item;
            bindItem(item);
        }

        public abstract void bindItem(AdapterItem item);
    }

    /** A holder whose item can be dropped again (when its view is recycled). */
    public abstract static class SelectableHolder extends Holder {
        public SelectableHolder(View view) {
            super(view);
        }

        public void unbind() {
            boundItem = null;
        }
    }

    /** A holder of items of one kind. */
    public abstract static class ItemHolder<I> extends SelectableHolder {
        public ItemHolder(View view) {
            super(view);
        }

        @SuppressWarnings("unchecked")
        public final I getItem() {
            return (I) boundItem;
        }
    }

    /**
     * The rows in their order: a backing array and its size. Each change is told to [observer], which
     * passes it on to the adapter.
     */
    public static final class ItemList<T> {
        public Object[] items;
        public int size;
        public final RecyclerView.AdapterDataObserver observer;

        ItemList(final RecyclerView.Adapter<?> adapter, List<? extends T> initial) {
            items = new Object[Math.max(10, initial.size())];
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    adapter.notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    adapter.notifyItemRangeRemoved(positionStart, itemCount);
                }
            };
            for (T item : initial) {
                append(item);
            }
        }

        private void append(T item) {
            if (size == items.length) {
                Object[] grown = new Object[size * 2];
                System.arraycopy(items, 0, grown, 0, size);
                items = grown;
            }
            items[size++] = item;
        }

        /** Adds [item] at the end, without telling the observer: [onChanged] does, after a batch. */
        public void add(T item) {
            append(item);
        }

        public void addAll(Collection<? extends T> added) {
            for (T item : added) {
                append(item);
            }
        }

        /** Tells the observer that the rows changed. */
        public void onChanged() {
            observer.onChanged();
        }

        /** The place of [item] among the first [count] of [array] (the same item: equals), or -1. */
        public int indexOfItem(T item, Object[] array, int count, int reason) {
            for (int i = 0; i < count; i++) {
                if (array[i] == item || (array[i] != null && array[i].equals(item))) {
                    return i;
                }
            }
            return -1;
        }

        /** Puts [list] in place of the rows and tells the observer. */
        public void submitList(List<? extends T> list) {
            items = new Object[Math.max(10, list.size())];
            size = 0;
            for (T item : list) {
                append(item);
            }
            observer.onChanged();
        }

        @SuppressWarnings("unchecked")
        public T get(int position) {
            if (position >= size) {
                throw new IndexOutOfBoundsException("" + position);
            }
            return (T) items[position];
        }
    }

    public final Class<Item> itemClass;
    public final ItemList<Item> itemList;

    public ItemAdapter(Class<Item> itemClass, List<? extends Item> items) {
        this.itemClass = itemClass;
        this.itemList = new ItemList<>(this, items);
    }

    /** The rows, to put a new list in place (submitList). */
    public final ItemList<Item> getDiffer() {
        return itemList;
    }

    /** The holder of a row inflated from the layout that is its view type. */
    public abstract Holder onCreateHolder(View view, int viewType);

    /** A click on [view] goes to [handler] with the view and the holder's current item. */
    public final void bindHolder(final Holder holder, View view, final Function2 handler) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (holder.boundItem != null) {
                    handler.invoke(clicked, holder.boundItem);
                }
            }
        });
    }

    public void onViewRecycled(Holder holder) {
        if (holder instanceof SelectableHolder) {
            ((SelectableHolder) holder).unbind();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof Holder) {
            onViewRecycled((Holder) holder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return onCreateHolder(view, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(itemList.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        return itemList.get(position).getLayoutResId();
    }

    @Override
    public final int getItemCount() {
        return itemList.size;
    }
}
