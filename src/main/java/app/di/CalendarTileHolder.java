/*
 * Builds the recycler-view holder for a calendar home tile. The public constructor inflates the
 * tile layout, then the private constructor looks up the container and swipe container views and
 * hands the event list view group to the drag adapter's onCalendarBound callback. Swipe and
 * refresh are always reported as enabled, and the TileCallbacks getters return the two views found
 * at construction.
 */
package app.di;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class CalendarTileHolder extends ItemViewHolder implements TileCallbacks {
    public final View container;
    public final View swipeContainer;
    public final boolean swipeEnabled = true;
    public final boolean refreshEnabled = true;

    public CalendarTileHolder(ItemMoveCallbacks dragAdapter, RecyclerView parent) {
        // Java allows no statements before a this() or super() call, so inflation runs in a static
        // helper whose result is passed to the private constructor.
        this(dragAdapter, inflateTile(parent));
    }

    private CalendarTileHolder(ItemMoveCallbacks dragAdapter, View tileView) {
        super(dragAdapter, tileView, true);
        container = tileView.findViewById(R.id.container);
        swipeContainer = tileView.findViewById(R.id.swipe_container);

        ContextCompat.getColor(context, R.color.niagara_river);

        ViewGroup eventListView = tileView.findViewById(R.id.calendar_event_container);
        new ArrayList<>();

        ImageView weatherIcon = tileView.findViewById(R.id.weather_icon_image_view);
        TextView weatherTextView = tileView.findViewById(R.id.weather_text_view);
        // This runs after container and swipeContainer have been assigned, so the adapter can read
        // them from the holder it receives.
        dragAdapter.onCalendarBound(this, eventListView);
    }

    private static View inflateTile(RecyclerView parent) {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView, while
        // inflating against parent still applies its layout params.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_tile_calendar_widget, parent, false);
    }

    @Override
    public final boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public final boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    @Override
    public final View getContainer() {
        return container;
    }

    @Override
    public final View getSwipeContainer() {
        return swipeContainer;
    }

    @Override
    public final String toString() {
        return "Cwvh{Vh()}";
    }
}
