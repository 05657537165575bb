package app.di;

/*
 * A home card that the user can swipe away (the media player card): whether the swipe is on, how many
 * actions the card shows, where the swipe starts and what a swipe in a direction does.
 */
public interface MediaActionListener {

    boolean isSwipeEnabled();

    int getActionCount();

    int getStartPosition();

    /** Handles a swipe in the given direction; true when the card is gone. */
    boolean dismiss(int direction);
}
