package app.di;

import android.view.View;
import app.ItemInfo;

public class TextItem2 extends ListItem implements IconItem {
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
                (defaults & 4) != 0 ? item.key.toLong() : id,
                (defaults & 8) != 0 ? item.container : style);
    }

    // The row's launch: the item opens from this row's view
    public void bindView(ActionCallback callback, ItemViewHolder holder, View view) {
        // Passes 8 to the shared binder; its meaning lives in ItemInfo.bindItemView.
        ItemInfo.bindItemView(item, callback, view, this, 8);
    }

    @Override
    public boolean hasSameContent(ListItem item) {
        // The other item must also be an IconItem, or this cast throws ClassCastException.
        ItemInfo other = ((IconItem) item).getItem();

        // Keys are compared by identity, then the base class decides.
        if (this.item.key != other.key) {
            return false;
        }

        if (!super.hasSameContent(item)) {
            return false;
        }

        return true;
    }

    // The row's binding; onBind (the list's) runs it, subclasses extend it
    public void bindContent(ItemViewHolder holder) {
        // Only ItemViewHolder is accepted; any other holder throws.
        if (!(holder instanceof IconHeaderViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // Flag bit 2 hides the title
        boolean shallHideTitle = (getFlags() & 2) == 2;
        ItemInfo item = this.item;
        IconHeaderViewHolder holder2 = (IconHeaderViewHolder) holder;
        holder2.getHeaderTextView().setText(shallHideTitle ? "" : item.title);

        holder2.bind(item);
    }

    // A plain row is never shown as the selected one; SelectableTextItem keeps its own flag
    public boolean isSelected() {
        return false;
    }

    // The row's own style (SheetTileHolder reads it): its section, under which the list and its
    // scrollbar file the row (the list row's getDefaultSpec)
    public Dimension getStyle() {
        return style;
    }

    @Override
    public Dimension getDefaultSpec() {
        return getStyle();
    }

    @Override
    public final ItemInfo getItem() {
        return item;
    }

    // The list row's click launches the item (bindView); its bind runs bindContent.
    @Override
    public void onClick(ActionCallback callback, ItemViewHolder holder, View view) {
        bindView(callback, holder, view);
    }

    @Override
    public void onBind(ItemViewHolder holder) {
        bindContent(holder);
    }

    @Override
    public String toString() {
        return "Iihsi(i=" + item + ")";
    }

    // Fixed at 4 (the field above); the list reads ListItem.viewType
    public int getViewType() {
        return viewType;
    }
}
