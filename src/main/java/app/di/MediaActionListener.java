package app.di;

/*
 * A home row's sort key (HomeScreen's OrderedHsi): the section the row belongs to among the home rows (an enum
 * that the shrinker turned into its ordinal: HsiSection) and its place within the section; HomeScreen keeps its
 * rows sorted by the two (ItemOrderComparator) and finds a row's place by them. The home's icon rows
 * (ErrorCodeEvent: favourites 11, most used 13), the tutorial cards (DialogConfig) and the media player card
 * (MediaControlViewHolder) are such rows. A row may also be swiped away (the media player card): whether the
 * swipe is on and what a swipe in a direction does; other rows are not swiped.
 */
public interface MediaActionListener {

    /** The row's section among the home rows (HsiSection's ordinal). */
    int section();

    /** The row's place within its section. */
    int position();

    /** Whether a tap on the row as a whole acts (the tutorial cards, DialogConfig, say so); other rows leave taps to their views. */
    default boolean isClickable() {
        return false;
    }

    default boolean isSwipeEnabled() {
        return false;
    }

    /** Handles a swipe in the given direction; true when the card is gone. */
    default boolean dismiss(int direction) {
        return false;
    }
}
