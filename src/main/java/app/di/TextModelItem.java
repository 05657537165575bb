/*
 * List item that shows one piece of text in a TextHolder and sorts by its model.
 */
package app.di;

public final class TextModelItem extends ListItem implements LayoutItem2 {

    public final CharSequence text;

    public final ItemSpec model;

    public TextModelItem(CharSequence text, ItemSpec model) {
        super(33);
        this.text = text;
        this.model = model;
    }

    /**
     * The model given at construction is also the rank that compareRank orders by.
     */
    @Override
    public final ItemSpec rank() {
        return this.model;
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        // Any other holder type throws IllegalArgumentException before any view is touched.
        if (!(holder instanceof TitleTileHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        TitleTileHolder textHolder = (TitleTileHolder) holder;
        CharSequence text = this.text;
        textHolder.textView.setText(text);
    }

    @Override
    public final int compareTo(ListItem other) {
        return LayoutItem2.Comparators.compareRank(this, other);
    }
}
