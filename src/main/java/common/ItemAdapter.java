package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A RecyclerView adapter over a sorted list of items: each item names its layout, which is also
 * its view type; the list keeps the items in their own order (compareTo) and tells the view which
 * rows moved, changed, came or went when new items are set.
 */
public abstract class ItemAdapter<T extends ItemAdapter.Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A row of the list. */
    public interface Item extends Comparable<Object> {
        /** The row's layout, also its view type. */
        default int getLayoutRes() {
            return getLayoutResId();
        }

        /** The row's layout under the name the wallpaper tiles give it; either one is implemented. */
        default int getLayoutResId() {
            return getLayoutRes();
        }

        /** The same row (e.g. the same id), possibly with other content. */
        boolean isItemSame(Object other);

        /** Shows the same: no rebind needed. */
        boolean isContentSame(Object other);

        /** The rows' order. */
        int compareTo(Object other);
    }

    /** Shows one row; [bind] gets the row's item each time the row is (re)bound. */
    public abstract class ItemViewHolder<I extends Item> extends RecyclerView.ViewHolder {
        /** The item the row shows now; null once the row is recycled. */
        public Item boundItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Item item);

        /** The row's view (kotlin-android-extensions' LayoutContainer name, which the rows' jobs use). */
        public View getContainerView() {
            return itemView;
        }

        /** The row left the screen: it no longer shows its item. */
        public void onRecycled() {
            boundItem = null;
        }
    }

    /** A row's holder as the wallpaper tiles name it: the same as ItemViewHolder, of no adapter instance. */
    public abstract static class ViewHolder<I extends Item> extends RecyclerView.ViewHolder {
        /** The item the row shows now; null once the row is recycled. */
        public Item boundItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Item item);
    }

    private final SortedList<T> items;

    public ItemAdapter(Class<T> itemClass) {
        this.items = new SortedList<>(itemClass, new SortedListAdapterCallback<T>(this) {
            @Override
            public int compare(T first, T second) {
                return first.compareTo(second);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.isContentSame(newItem);
            }

            @Override
            public boolean areItemsTheSame(T first, T second) {
                return first.isItemSame(second);
            }
        });
    }

    /** Creates the holder of a row inflated from the layout [viewType]. */
    public abstract RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType);

    /** Shows these items instead of the current ones (rows that stay are only rebound if changed). */
    public void setItems(List<? extends T> newItems) {
        items.replaceAll(new ArrayList<T>(newItems));
    }

    /** Shows these items (setItems, as the wallpaper screen calls it). */
    public void submitList(List<? extends T> newItems) {
        setItems(newItems);
    }

    /** The same as bindClick, for the rows of a ViewHolder (the wallpaper tiles). */
    @SuppressWarnings("unchecked")
    public <I extends Item> void attachClick(final ViewHolder<I> holder, View view,
            final Function2<? super View, ? super I, ?> onClick) {
        view.setOnClickListener(v -> {
            Item item = holder.boundItem;
            if (item != null) {
                onClick.invoke(v, (I) item);
            }
        });
    }

    /** The items in their order. */
    public List<T> getItems() {
        List<T> list = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            list.add(items.get(i));
        }
        return list;
    }

    /** Puts this item in place of the one it is the same as (isItemSame), e.g. a toggled copy. */
    public void updateItem(T item) {
        items.add(item);
    }

    /**
     * Taps on [view] go to [onClick] with the item the row shows at that moment; a row without an
     * item (recycled) ignores them.
     */
    @SuppressWarnings("unchecked")
    public <I extends Item> void bindClickListener(final ItemViewHolder<I> holder, View view,
            final Function2<? super I, ? super View, Unit> onClick) {
        view.setOnClickListener(v -> {
            Item item = holder.boundItem;
            if (item != null) {
                onClick.invoke((I) item, v);
            }
        });
    }

    /**
     * The same as bindClickListener, for handlers that take (view, item), the order the first
     * commit's tile handlers use.
     */
    @SuppressWarnings("unchecked")
    public <I extends Item> void bindClick(final ItemViewHolder<I> holder, View view,
            final Function2<? super View, ? super I, ?> onClick) {
        view.setOnClickListener(v -> {
            Item item = holder.boundItem;
            if (item != null) {
                onClick.invoke(v, (I) item);
            }
        });
    }

    /**
     * The context the rows are inflated with: the list's own, unless a subclass gives another
     * (e.g. a themed one).
     */
    public Context getContext() {
        return listContext;
    }

    private Context listContext;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        listContext = recyclerView.getContext();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = getContext();
        View view = LayoutInflater.from(context != null ? context : parent.getContext()).inflate(viewType, parent, false);
        return onCreateViewHolder(view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder<?>) holder).boundItem = item;
            ((ViewHolder<?>) holder).bind(item);
            return;
        }
        ItemViewHolder<?> row = (ItemViewHolder<?>) holder;
        row.boundItem = item;
        row.bind(item);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemAdapter.ItemViewHolder) {
            ((ItemViewHolder<?>) holder).onRecycled();
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder<?>) holder).boundItem = null;
        }
    }
}
