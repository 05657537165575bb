package app.di;

/*
 * The home list's card row ("Mhsi"'s base): a ListItem whose holder can be rebound in part (payload 2
 * of ItemListAdapter's partial bind calls bind) as well as in full.
 */
public abstract class CardItem extends ListItem {

    public CardItem(int viewType) {
        super(viewType);
    }

    /** Shows the card's current state in the holder; a full bind and a partial rebind both land here. */
    public abstract void bind(ItemViewHolder holder);

    @Override
    public void onBind(ItemViewHolder holder) {
        bind(holder);
    }
}
