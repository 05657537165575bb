package lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A list adapter over a sorted list of items (the dialogs' sheets): the items keep the order
 * their compareTo gives, each item's layout is its view type, and a change to the list (add,
 * replace) animates only the items that changed.
 */
public abstract class SortedItemAdapter<T extends SortedItems.ListItem>
        extends RecyclerView.Adapter<SortedItemAdapter<T>.BaseViewHolder<? extends T>> {

    public final ItemList<T> items;

    @SuppressWarnings("unchecked")
    public SortedItemAdapter(List<T> initialItems) {
        this.items = new ItemList<>((Class<T>) (Class<?>) SortedItems.ListItem.class, new SortedListAdapterCallback<T>(this) {
            @Override
            public int compare(T first, T second) {
                return first.compareTo(second);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.areContentsTheSame(newItem);
            }

            @Override
            public boolean areItemsTheSame(T first, T second) {
                return first.areItemsTheSame(second);
            }
        });
        this.items.addAll(initialItems);
    }

    /** The holder for an item of the given layout, inflated into [view]. */
    public abstract BaseViewHolder<? extends T> onCreateViewHolder(View view, int viewType);

    @Override
    public final BaseViewHolder<? extends T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return onCreateViewHolder(view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(BaseViewHolder<? extends T> holder, int position) {
        ((BaseViewHolder<T>) holder).bind(items.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getLayoutResId();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** A tap on [view] runs [action] with the view and the holder's item at that time. */
    public final void bindClickAction(final BaseViewHolder<?> holder, View view, final Function2<? super View, Object, ?> action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    action.invoke(clicked, items.get(position));
                }
            }
        });
    }

    /** Shows one item of the list. */
    public abstract class BaseViewHolder<Item> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }

        public abstract void bind(Item item);
    }

    /**
     * A long press on a row (the font sheet's tiles): [onLongPress] gets the pressed view and the
     * item the adapter shows at the row's position now, and says whether it consumed the press. A
     * row that shows no item (being removed) leaves the press unconsumed.
     */
    public static final class LongClickListener implements View.OnLongClickListener {
        public final RecyclerView.ViewHolder holder;
        public final Function2<? super View, Object, Boolean> onLongPress;
        public final SortedItemAdapter<?> adapter;

        @SuppressWarnings("unchecked")
        public LongClickListener(RecyclerView.ViewHolder holder, Function2<? super View, ?, ?> onLongPress,
                SortedItemAdapter<?> adapter) {
            this.holder = holder;
            this.onLongPress = (Function2<? super View, Object, Boolean>) onLongPress;
            this.adapter = adapter;
        }

        @Override
        public boolean onLongClick(View view) {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            return onLongPress.invoke(view, adapter.items.get(position));
        }
    }
}
