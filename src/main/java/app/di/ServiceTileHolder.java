package app.di;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of view type 2, the name the holder factory gives the clock header's holder: view type 2
 * is ClockHeaderItem's (its ListItem type), whose bind takes its holder as a ClockHolder.
 */
public class ServiceTileHolder extends ClockHolder {

    public ServiceTileHolder(final ItemMoveCallbacks screen, final RecyclerView recyclerView,
            final IconLoader binding) {
        super(screen, recyclerView);
    }
}
