package app.di;

import android.view.View;
import app.ItemInfo;

public class TextItem2 extends BaseItem implements IconItem {
    public final ItemInfo item;
    public final Dimension style;
    public final int viewType;

    /**
     * View type is fixed at 4 for every instance.
     */
    public TextItem2(int spanSize, ItemInfo item, long id, Dimension style) {
        super(spanSize, id);

        this.item = item;
        this.style = style;
        viewType = 4;
    }

    // Bits of defaults: 1 uses span size 0, 4 a generated id, 8 the item's own style.
    public TextItem2(int spanSize, ItemInfo item, long id, Dimension style, int defaults) {
        this((defaults & 1) != 0 ? 0 : spanSize, item,
                (defaults & 4) != 0 ? ItemIds.idOf(item) : id,
                (defaults & 8) != 0 ? item.style : style);
    }

    @Override
    public void bindView(ActionCallback callback, BaseViewHolder holder, View view) {
        // Passes 8 to the shared binder; its meaning lives in ItemInfo.bindItemView.
        ItemInfo.bindItemView(item, callback, view, this, 8);
    }

    @Override
    public boolean isSameItem(BaseItem item) {
        // The other item must also be an IconItem, or this cast throws ClassCastException.
        ItemInfo other = ((IconItem) item).getItem();

        // Keys are compared by identity, then the base class decides.
        if (this.item.key != other.key) {
            return false;
        }

        if (!super.isSameItem(item)) {
            return false;
        }

        return true;
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        // Only ItemViewHolder is accepted; any other holder throws.
        if (!(holder instanceof ItemViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // Flag bit 2 hides the title
        boolean shallHideTitle = (getFlags() & 2) == 2;
        ItemInfo item = this.item;
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        holder2.headerTextView.setText(shallHideTitle ? "" : item.title);

        holder2.bind(item);
    }

    @Override
    public Dimension getStyle() {
        return style;
    }

    @Override
    public final ItemInfo getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "Iihsi(i=" + item + ")";
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
