package app.di;

import android.view.View;

/*
 * A home tile's holder whose content can be swiped and refreshed (the calendar widget tile,
 * CalendarTileHolder): whether each is on, the view that holds the tile's content and the view that
 * moves with a swipe.
 */
public interface TileCallbacks {

    boolean isSwipeEnabled();

    boolean isRefreshEnabled();

    View getContainer();

    View getSwipeContainer();
}
