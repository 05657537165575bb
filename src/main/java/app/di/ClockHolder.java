/*
 * The holder of the home list's clock header (ClockHeaderItem): the clock and date, the agenda line
 * (the next event and its time), the weather and the battery views of R.layout.home_tile_clock. It
 * keeps what it shows (the item it was styled for, compact or not, the last at-a-glance info) so
 * the item's bind touches only what changed. Taps on the clock and on the agenda line go to the
 * screen's click handlers, which call the item's onClick and expandInto.
 */
package app.di;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.java.KoinJavaComponent;

import dralalio.launcher.R;
import kotlin.Lazy;

public class ClockHolder extends ItemViewHolder implements LongClickTarget {
    public final TextView clockView;
    public final TextView dateView;
    public final View agendaContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final ImageView iconView;
    public final TextView batteryView;
    public final ImageView batteryIcon;
    /** The font service, whose typeface set styles the clock. */
    public final Lazy<ClockSource2> fontsProvider = KoinJavaComponent.inject(ClockSource2.class);

    /** The item the views were styled for; null before the first bind. */
    public ClockHeaderItem boundItem;
    /** Whether the clock is styled compact (a row at or below the tiny clock height). */
    public boolean compact;
    /** The at-a-glance info the agenda, weather and battery views show. */
    public AtAGlanceController.AtAGlanceInfo glanceInfo;

    public ClockHolder(ItemMoveCallbacks screen, RecyclerView parent) {
        super(screen, ViewUtilsKt.inflateLayout(parent, R.layout.home_tile_clock), false);
        View view = itemView;
        this.clockView = view.findViewById(R.id.clock);
        this.dateView = view.findViewById(R.id.date);
        this.agendaContainer = view.findViewById(R.id.agenda_container);
        this.titleView = view.findViewById(R.id.event_text_primary);
        this.subtitleView = view.findViewById(R.id.event_text_secondary);
        this.detailView = view.findViewById(R.id.weather_temperature);
        this.iconView = view.findViewById(R.id.weather_icon);
        this.batteryView = view.findViewById(R.id.battery_text);
        this.batteryIcon = view.findViewById(R.id.battery_icon);
        screen.bindClickListener(this, clockView);
        screen.bindLongClickListener(this, clockView);
        screen.bindClickListener(this, agendaContainer);
        screen.bindLongClickListener(this, agendaContainer);
    }

    /**
     * Lays out the agenda line for the item: it shows while the item shows its second line and one
     * of its views (event, weather, battery) has something to show.
     */
    public final void bindItem(ClockHeaderItem item) {
        boolean hasContent = titleView.getVisibility() == View.VISIBLE
                || subtitleView.getVisibility() == View.VISIBLE
                || detailView.getVisibility() == View.VISIBLE
                || iconView.getVisibility() == View.VISIBLE
                || batteryView.getVisibility() == View.VISIBLE;
        agendaContainer.setVisibility(item.showSubtitle && hasContent ? View.VISIBLE : View.GONE);
    }

    /** The agenda line, which the item's preview binder fills. */
    public final View getContentView() {
        return agendaContainer;
    }
}
