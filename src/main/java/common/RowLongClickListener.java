/*
 * A long press on an ItemAdapter row (the weather dialog's hourly rows): the handler gets the
 * pressed view and the item the adapter shows at the row's position now, and says whether it
 * consumed the press. A row that shows no item (being removed) leaves the press unconsumed.
 */
package common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

public final class RowLongClickListener<I extends ItemAdapter.Item> implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Function2<? super View, ? super I, Boolean> onLongPress;
    public final ItemAdapter<? extends I> adapter;

    public RowLongClickListener(RecyclerView.ViewHolder holder, Function2<? super View, ? super I, Boolean> onLongPress,
            ItemAdapter<? extends I> adapter) {
        this.holder = holder;
        this.onLongPress = onLongPress;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return onLongPress.invoke(view, adapter.getItem(position));
    }
}
