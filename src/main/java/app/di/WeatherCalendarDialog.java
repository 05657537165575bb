/*
 * Builds the tile list for a combined weather and calendar dialog and supplies RecyclerView
 * holders for each tile type. The list holds a horizontal strip of minutely, hourly and
 * sunrise/sunset forecast entries, one header per day, calendar event tiles and trailing action
 * tiles. rebuildTiles is the one place that reads the forecast holder: it fills the nested strip
 * adapter first, then assembles the outer tiles and passes them to setItems, and the constructor
 * calls it once after every field is set. TileItem.compareTo orders tiles by calendar day, then by
 * a per-type kind, then, for action tiles, by priority. Each tile's layout resource also serves as
 * its view type, which onCreateViewHolder maps back to a holder class.
 */
package app.di;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.ItemAdapter;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.DailyTemperatures;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Outer adapter for the dialog. It owns the nested strip adapter and rebuilds both lists together
 * from forecastState.
 */
public final class WeatherCalendarDialog extends ItemAdapter<WeatherCalendarDialog.TileItem> {
    public final Context context;
    public final Context appContext;
    public final Locale locale;
    public final int accentColor;
    /**
     * nowMillis and today are reset by every rebuildTiles call. today is the DayKey of nowMillis,
     * and HeaderTile compares against it to leave weather details off the current day's header.
     */
    public long nowMillis;
    public DayKey today;
    /**
     * Source of both the forecast snapshot (getWeatherData) and the calendar event tiles
     * (getDailyForecast) that rebuildTiles reads.
     */
    public final WeatherWidget2 forecastState;
    public final boolean showAppointments;
    public final AtAGlanceController prefs;
    public final TimeTextFormatter timeFormatter;
    public final CoroutineScope listHost;
    public final AppRegistry calendarPermission;
    public final AppLifecycle clockSource;
    public final PermissionChecker permissionChecker;
    public final ProcessSession temperatureUnits;
    public final ActionRunner promotions;
    /**
     * Nested adapter behind the horizontal strip. rebuildTiles refills it, and every
     * HorizontalListViewHolder attaches this same instance.
     */
    public final HourlyWeatherAdapter tileAdapter;
    public boolean loaded;
    public static final Companion Companion = new Companion();

    public WeatherCalendarDialog(WeatherWidget2 forecastState, boolean showAppointments,
            ContextThemeWrapper context, AtAGlanceController prefs, TimeTextFormatter timeFormatter,
            CoroutineScope listHost, AppRegistry calendarPermission, AppLifecycle clockSource,
            PermissionChecker permissionChecker, ProcessSession temperatureUnits,
            EventBus2 tileCallbacks, ActionRunner promotions) {
        super(TileItem.class);
        this.forecastState = forecastState;
        this.showAppointments = showAppointments;
        this.context = context;
        this.prefs = prefs;
        this.timeFormatter = timeFormatter;
        this.listHost = listHost;
        this.calendarPermission = calendarPermission;
        this.clockSource = clockSource;
        this.permissionChecker = permissionChecker;
        this.temperatureUnits = temperatureUnits;
        this.promotions = promotions;
        // This is the same object as context. getContext returns it to ItemAdapter.
        this.appContext = context;
        this.locale = Locale.getDefault();
        // Fallback icon tint for event tiles whose slotIndex is zero.
        this.accentColor = ContextCompat.getColor(context, R.color.niagara_river);
        long now = this.nowMillis = System.currentTimeMillis();
        this.today = new DayKey(now);
        // tileAdapter must be created before rebuildTiles, because that method fills it and then
        // reads its item count to decide whether the strip tile appears.
        this.tileAdapter = new HourlyWeatherAdapter(context, tileCallbacks);
        // This call comes last because rebuildTiles reads nearly every field assigned above.
        rebuildTiles();
    }

    /**
     * Action tile, such as create event, show appointments, promotion or collapse. It is built
     * with kind 4, which TileItem stores as 3, so on the same day it sorts after the strip (0) and
     * the header (1).
     */
    public static final class ActionTile extends TileItem {
        public final int titleResId;
        public final CharSequence title;
        public final int variant;
        public final CharSequence subtitle;
        public final int priority;
        public final int tileLayoutId;
        public final Function1<View, Unit> onClick;
        public final Drawable icon;

        /**
         * Bits in flags: 16 keeps the title (only if titleRes is non-zero), 64 drops the subtitle,
         * 256 forces the plain button layout. Example: 368 = 256+64+32+16 gives a title, no
         * subtitle and calendar_tile_button. 48 = 32+16 keeps title and subtitle with the given
         * layout. 80 = 64+16 with titleRes 0 gives neither title nor subtitle.
         */
        public ActionTile(Context context, DayKey dayKey, int iconResId, int titleRes, CharSequence subtitleText,
                int priority, int layoutId, Function1 callback, int flags) {
            super(dayKey, 4);
            CharSequence titleText = (flags & 16) == 0 || titleRes == 0 ? null : context.getText(titleRes);
            CharSequence subtitleOrNull = (flags & 64) != 0 ? null : subtitleText;
            // With bit 256 set, layoutId is ignored, so callers can pass 0 for it.
            int layout = (flags & 256) != 0 ? dralalio.launcher.R.layout.calendar_tile_button : layoutId;

            titleResId = titleRes;
            title = titleText;
            variant = 0;
            subtitle = subtitleOrNull;
            this.priority = priority;
            tileLayoutId = layout;
            onClick = callback;
            // The icon is resolved once here; each bind only sets this drawable.
            icon = ContextCompat.getDrawable(context, iconResId);
        }

        // Always throws: kind 0 is rejected by TileItem
        public ActionTile() {
            super(0L, 0);
            throw null;
        }

        @Override
        public boolean areItemsSame(Object other) {
            // Identity is the title resource plus variant, and variant is always 0 here. The
            // collapse tile has titleResId 0 and matches only another tile with titleResId 0.
            if (other instanceof ActionTile) {
                ActionTile other2 = (ActionTile) other;
                return titleResId == other2.titleResId && variant == other2.variant;
            }
            return false;
        }

        @Override
        public int getLayoutId() {
            return tileLayoutId;
        }

        @Override
        public boolean areContentsSame(Object other) {
            // Content always counts as unchanged, so an action tile that matches an earlier one is
            // not rebound.
            return true;
        }

        /**
         * Ties on day and kind are broken by priority. Example: on the far-future day, the
         * appointments or promotion tile (priority 1) minus the collapse tile (priority 2) gives
         * -1, so collapse comes last.
         */
        @Override
        public int compareTo(Object otherItem) { TileItem other = (TileItem) otherItem;
            int superResult = super.compareTo(other);
            if (superResult != 0) {
                return superResult;
            }
            if (other instanceof ActionTile) {
                return priority - ((ActionTile) other).priority;
            }
            // This is reached only when another tile shares this tile's day and kind but is not an
            // ActionTile.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    /**
     * Binds any of the three action layouts. contentText may be absent, as the layout decides.
     */
    public final class ActionTileViewHolder extends ItemAdapter<TileItem>.ItemViewHolder<ActionTile> {
        public final ImageView iconView;
        public final TextView headerText;
        public final TextView contentText;

        public ActionTileViewHolder(View view) {
            super(view);
            this.headerText = (TextView) view.findViewById(dralalio.launcher.R.id.header_text_view);
            this.contentText = (TextView) view.findViewById(dralalio.launcher.R.id.content_text_view);
            this.iconView = (ImageView) view.findViewById(dralalio.launcher.R.id.icon_image_view);
            // The click handler is attached once, when the holder is created, not on each bind.
            bindClick(this, view, ActionTileClick.INSTANCE);
        }

        @Override
        public void bind(ItemAdapter.Item item) {
            ActionTile stub = (ActionTile) item;
            CharSequence titleText = stub.title;
            boolean notEmpty = titleText != null && titleText.length() != 0;
            // Visibility 0 is VISIBLE and 8 is GONE. An empty or null title collapses the header
            // row.
            this.headerText.setVisibility(notEmpty ? 0 : 8);
            if (notEmpty) {
                this.headerText.setText(titleText);
            }
            // Some tile layouts have no content view
            TextView contentView = this.contentText;
            if (contentView != null) {
                CharSequence subtitleText = stub.subtitle;
                boolean notEmpty2 = subtitleText != null && subtitleText.length() != 0;
                contentView.setVisibility(notEmpty2 ? 0 : 8);
                if (notEmpty2) {
                    contentView.setText(subtitleText);
                }
            }
            this.iconView.setImageDrawable(stub.icon);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Calendar day in the device's default time zone, used to group tiles by date. Two instants on
     * the same local day give equal keys.
     */
    public static final class DayKey implements Comparable<DayKey> {

        public final int dayOfYear;
        public final int year;

        public DayKey(long timeMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            this.dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            this.year = calendar.get(Calendar.YEAR);
        }

        @Override
        public int compareTo(DayKey other) {
            if (this.year == other.year) {
                return this.dayOfYear - other.dayOfYear;
            }
            return this.year - other.year;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DayKey)) return false;
            DayKey otherKey = (DayKey) other;
            if (this.dayOfYear != otherKey.dayOfYear) return false;
            return this.year == otherKey.year;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal keys hash alike.
            return 31 * this.dayOfYear + this.year;
        }
    }

    /**
     * Binds calendar event tiles (layout calendar_tile_event). The click listener and icon tint
     * depend on the tile and are reset on every bind.
     */
    public final class EventTileViewHolder extends ItemAdapter<TileItem>.ItemViewHolder<CalendarEventTile> {
        public final ImageView iconView;
        public final TextView headerText;
        public final TextView contentText;

        public EventTileViewHolder(View view) {
            super(view);
            this.headerText = (TextView) view.findViewById(dralalio.launcher.R.id.header_text_view);
            this.contentText = (TextView) view.findViewById(dralalio.launcher.R.id.content_text_view);
            int container = dralalio.launcher.R.id.icon_image_view;
            this.iconView = (ImageView) view.findViewById(container);
        }

        @Override
        public void bind(ItemAdapter.Item item) {
            CalendarEventTile calendarEventTile = (CalendarEventTile) item;
            // label is always shown. Only the subtitle row collapses.
            this.headerText.setText(calendarEventTile.label);
            CharSequence charSequence = calendarEventTile.subtitle;

            boolean z = true;
            if (charSequence != null) {
                if (charSequence.length() != 0) {
                    z = false;
                }
            }
            z = !z;
            this.contentText.setVisibility(z ? 0 : 8);
            if (z) {
                this.contentText.setText(charSequence);
            }
            // Replaced on each bind, because the listener captures the tile currently shown in
            // this recycled view.
            this.itemView.setOnClickListener(new TileClickListener(calendarEventTile, this, WeatherCalendarDialog.this));
            int i = calendarEventTile.slotIndex;
            // slotIndex is applied as the tint color. A zero value falls back to accentColor.
            int i2 = i == 0 ? WeatherCalendarDialog.this.accentColor : i;
            ImageViewCompat.setImageTintList(this.iconView, ColorStateList.valueOf(i2));
        }
    }

    /**
     * Day header tile. It is an inner class because it reads the outer timeFormatter, context,
     * today and temperatureUnits while building its text. Kind 2 is stored as 1, so it follows the
     * strip and precedes actions on its day.
     */
    public final class HeaderTile extends TileItem {
        public final long timeMillis;
        public final CharSequence dateText;
        public final CharSequence description;
        public final StringBuilder details;
        public final Drawable icon;

        public HeaderTile(long timeMillis, DailyWeatherDataPoint dailyWeatherDataPoint) {
            super(timeMillis, 2);
            WeatherCalendarDialog weatherCalendarDialog = WeatherCalendarDialog.this;
            this.timeMillis = timeMillis;
            // dateText and description are always set; only details and icon depend on forecast
            // data.
            this.dateText = weatherCalendarDialog.timeFormatter.formatDate(timeMillis);
            RelativeTimeFormatter timeStart = new RelativeTimeFormatter(weatherCalendarDialog.context, timeMillis, true, 8);
            this.description = timeStart.getRelativeText();
            // No weather details on today's header
            if (dailyWeatherDataPoint != null && (!Intrinsics.areEqual(this.dayKey, weatherCalendarDialog.today))) {
                // temperatureUnits.isRunning selects the raw temperatures; otherwise the data
                // point's derived value is used. The same switch picks raw or rounded hourly
                // temperatures in rebuildTiles.
                DailyTemperatures dailyTemperatures = weatherCalendarDialog.temperatureUnits.isRunning()
                        ? dailyWeatherDataPoint.temperatures
                        : (DailyTemperatures) dailyWeatherDataPoint.derivedValue.getValue();
                // details reads as max label, " / ", min label, then an optional space and
                // precipitation text, then an optional " • " and the first condition's
                // description.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(WeatherConditionMapper.temperatureLabel(dailyTemperatures.max));
                stringBuilder.append(" / ");
                stringBuilder.append(WeatherConditionMapper.temperatureLabel(dailyTemperatures.min));
                WeatherCondition condition = CollectionsKt.firstOrNull(dailyWeatherDataPoint.weather);
                // Precipitation is passed as shown only when a first condition exists and its
                // category is not 1. formatPrecipitation may return null, and then nothing is
                // appended.
                boolean showPrecipitation = condition != null && WeatherConditionMapper.categoryOf(condition) != 1;
                String precipitation = WeatherConditionMapper.formatPrecipitation(dailyWeatherDataPoint.precipitationProbability, showPrecipitation);
                if (precipitation != null) {
                    stringBuilder.append(" ");
                    stringBuilder.append(precipitation);
                }
                WeatherCondition weatherCondition = (WeatherCondition) CollectionsKt.firstOrNull(dailyWeatherDataPoint.weather);
                String label = weatherCondition != null ? weatherCondition.description : null;
                if (label != null) {
                    stringBuilder.append(" • ");
                    stringBuilder.append(label);
                }
                this.details = stringBuilder;
                // The first weather condition is looked up again here to pick the icon; with no
                // conditions, icon stays null and the holder hides the image.
                WeatherCondition firstConditionOrNull = (WeatherCondition) CollectionsKt.firstOrNull(dailyWeatherDataPoint.weather);
                Drawable drawable = null;
                if (firstConditionOrNull != null) {
                    int iconRes = WeatherConditionMapper.toCode(firstConditionOrNull);
                    drawable = ContextCompat.getDrawable(weatherCalendarDialog.context, iconRes);
                }
                this.icon = drawable;
                // Returns early because both final fields are already set. The path below gives
                // today's header, and headers built without data, a null icon and null details.
                return;
            }
            this.icon = null;
            this.details = null;
        }

        @Override
        public boolean areItemsSame(Object other) {
            // Identity is the day alone, so a header rebuilt with new text still counts as the
            // same item.
            return (other instanceof HeaderTile)
                    && (Intrinsics.areEqual(this.dayKey, ((HeaderTile) other).dayKey));
        }

        @Override
        public int getLayoutId() {
            return dralalio.launcher.R.layout.calendar_tile_header;
        }

        @Override
        public boolean equals(Object other) {
            // equals and hashCode use only dayKey, so the HashSet in rebuildTiles keeps one header
            // per day. HashSet.add leaves an existing entry in place, so the first header added
            // for a day wins.
            return (this == other) || ((other instanceof HeaderTile) && Intrinsics.areEqual(this.dayKey, ((HeaderTile) other).dayKey));
        }

        @Override
        public boolean areContentsSame(Object other) {
            // Compares the three text fields. Comparing with a non-header throws.
            if (other instanceof HeaderTile) {
                HeaderTile otherHeaderTile = (HeaderTile) other;
                return Intrinsics.areEqual(this.dateText, otherHeaderTile.dateText)
                        && Intrinsics.areEqual(this.description, otherHeaderTile.description)
                        && Intrinsics.areEqual(this.details, otherHeaderTile.details);
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        @Override
        public int hashCode() {
            return this.dayKey.hashCode();
        }
    }

    /**
     * Binds day headers. The description row and icon collapse when the tile has no details or
     * icon.
     */
    public final class WeatherHeaderViewHolder extends ItemAdapter<TileItem>.ItemViewHolder<HeaderTile> {
        public final ImageView iconView;
        public final TextView descriptionText;
        public final TextView timeUntilText;
        public final TextView dateText;

        public WeatherHeaderViewHolder(View view) {
            super(view);
            this.dateText = (TextView) view.findViewById(dralalio.launcher.R.id.date_text_view);
            this.timeUntilText = (TextView) view.findViewById(dralalio.launcher.R.id.time_until_text_view);
            this.descriptionText = (TextView) view.findViewById(dralalio.launcher.R.id.description_text_view);
            int container = dralalio.launcher.R.id.icon_image_view;
            this.iconView = (ImageView) view.findViewById(container);
            // Header clicks go to a handler that holds the outer dialog, attached once at
            // creation.
            bindClick(this, view, new HeaderTileClick(WeatherCalendarDialog.this));
        }

        @Override
        public void bind(ItemAdapter.Item item) {
            HeaderTile stub = (HeaderTile) item;
            CharSequence contentText = stub.dateText;
            this.dateText.setText(contentText);
            this.timeUntilText.setText(stub.description);
            CharSequence contentText2 = stub.details;
            boolean notEmpty = contentText2 != null && contentText2.length() != 0;
            this.descriptionText.setVisibility(notEmpty ? 0 : 8);
            if (notEmpty) {
                this.descriptionText.setText(contentText2);
            }
            Drawable drawable = stub.icon;
            // Hidden for headers without forecast data, including today's.
            int visibility = drawable != null ? 0 : 8;
            this.iconView.setVisibility(visibility);
            this.iconView.setImageDrawable(drawable);
        }
    }

    /**
     * The single strip tile. Kind 1 is stored as 0, so it sorts first on its day. It carries no
     * data because the strip's entries live in tileAdapter.
     */
    public static final class HorizontalListTile extends TileItem {
        public final int layoutId;
        public HorizontalListTile(long timeMillis) {
            super(timeMillis, 1);
            this.layoutId = dralalio.launcher.R.layout.dialog_tile_recycler_view_horizontal;
        }

        @Override
        public boolean areItemsSame(Object other) {
            // Any item counts as the same and as unchanged, so the outer list never rebinds this
            // tile; the strip refreshes through tileAdapter.setItems instead.
            return true;
        }

        @Override
        public int getLayoutId() {
            return layoutId;
        }

        @Override
        public boolean areContentsSame(Object other) {
            return true;
        }
    }

    /**
     * Wires the nested RecyclerView to the shared tileAdapter once, when the holder is created.
     */
    public final class HorizontalListViewHolder extends ItemAdapter<TileItem>.ItemViewHolder<HorizontalListTile> {
        public HorizontalListViewHolder(View view) {
            super(view);
            RubberBandLayout layout = (RubberBandLayout) view.findViewById(
                    R.id.rubber_band_layout);
            RecyclerView rv = (RecyclerView) layout.findViewById(R.id.recycler_view);
            View hint = view.findViewById(R.id.scroll_hint);

            // Built only for the wiring its constructor does; the reference is not kept.
            new RubberBandRecyclerBinder(rv, tileAdapter, listHost, layout, hint);
        }

        @Override
        public void bind(ItemAdapter.Item item) {
            // Nothing to bind, since the nested adapter already holds the entries.
            HorizontalListTile stub = (HorizontalListTile) item;
        }
    }

    /**
     * Base of all outer tiles: a calendar day plus a zero-based kind used for ordering.
     */
    public static abstract class TileItem implements ItemAdapter.Item {
        public final DayKey dayKey;
        public final int kind;

        public TileItem(long timeMillis, int kind) {
            this(new DayKey(timeMillis), kind);
        }

        public TileItem(DayKey dayKey, int kind) {
            this.dayKey = dayKey;
            // kind is 1-based; 0 is rejected
            if (kind == 0) {
                throw null;
            }
            // Stored kind is the argument minus one: strip 1→0, header 2→1, action 4→3.
            this.kind = kind - 1;
        }

        /** The tile's layout, also its view type. */
        public abstract int getLayoutId();

        /** The same tile (e.g. the same day or event), possibly with other content. */
        public abstract boolean areItemsSame(Object other);

        /** Shows the same: no rebind needed. */
        public abstract boolean areContentsSame(Object other);

        @Override
        public final int getLayoutRes() {
            return getLayoutId();
        }

        @Override
        public final boolean isItemSame(Object other) {
            return areItemsSame(other);
        }

        @Override
        public final boolean isContentSame(Object other) {
            return areContentsSame(other);
        }

        @Override
        public int compareTo(Object otherItem) { TileItem other = (TileItem) otherItem;
            int diff = dayKey.year - other.dayKey.year;
            if (diff == 0) {
                diff = this.dayKey.dayOfYear - other.dayKey.dayOfYear;
            }
            if (diff != 0) {
                return diff;
            }
            return kind - other.kind;
        }
    }

    public static final void reloadInBackground(WeatherCalendarDialog fl) {
        // Starts ReloadCoroutine on listHost and returns without waiting for it.
        BuildersKt.launch(fl.listHost, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadCoroutine(fl, null));
    }

    /**
     * Rebuilds both lists in a fixed order: the strip entries into tileAdapter, then the outer
     * tiles, whose strip tile depends on tileAdapter's count. With no weather snapshot, the strip
     * is emptied but calendar tiles are still built.
     */
    public final void rebuildTiles() {
        List<HourlyWeatherAdapter.HourlyItem> list;
        // Refreshed on each rebuild, so a dialog kept open past midnight moves today and its
        // header.
        this.nowMillis = System.currentTimeMillis();
        this.today = new WeatherCalendarDialog.DayKey(this.nowMillis);
        WeatherWidget2 forecast = this.forecastState;
        ForecastSnapshot weatherData = forecast.getWeatherData();
        if (weatherData != null) {
            List<HourlyWeatherDataPoint> hourly = weatherData.hourly;
            list = new ArrayList<>(4 + hourly.size());
            // The minutely window ends 30 minutes (1,800,000 ms) after the fetch time.
            long minutelyEndMillis = 1800000L + weatherData.fetchTime;
            // Add minutely precipitation entries
            for (PrecipitationBlock minutelyBlock : weatherData.precipitationBlocks) {
                long delta = minutelyBlock.start - weatherData.fetchTime;
                // A block starting less than a minute after the fetch is labelled with the short
                // "now" string.
                boolean nowIsNow = delta < 60000L;
                CharSequence timeText;
                if (nowIsNow) {
                    timeText = this.context.getString(R.string.now_string_shortest);
                }  else {
                    // Rounds to the nearest minute, then down to a multiple of 5. Example: delta
                    // 820,000 ms gives (850,000 / 60,000) = 14, and 14 / 5 * 5 = 10, labelled
                    // "~10".
                    int minutes = (((int) ((delta + 30000) / 60000)) / 5) * 5;
                    // Under 5 minutes the label becomes "<5". Example: delta 240,000 ms gives 4,
                    // floored to 0, and "0" in the plural text is replaced by "<5".
                    String format = delta < 300000L ? "<5" : "~" + minutes;
                    // The plural text is built with the number, then every occurrence of the
                    // number's digits is swapped for the prefixed label.
                    timeText = this.context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, minutes, minutes)
                            .replace(String.valueOf(minutes), format);
                }
                StringBuilder description = new StringBuilder();
                description.append(WeatherConditionMapper.temperatureLabel(minutelyBlock.temperature));
                boolean condition = minutelyBlock.rain;
                String precipitation = WeatherConditionMapper.formatPrecipitation(minutelyBlock.precipitation, condition);
                if (precipitation != null) {
                    description.append(' ');
                    description.append(precipitation);
                }
                HourlyWeatherAdapter.HourlyItem minutelyEntry = new HourlyWeatherAdapter.HourlyItem(minutelyBlock.start, this.context,
                        minutelyBlock.iconResource, timeText, description.toString());
                list.add(minutelyEntry);

                boolean reachesEnd = minutelyBlock.end >= minutelyEndMillis;
                // An extra end entry is added only for rain that runs to the window's end and
                // starts more than 2.5 minutes before it. Example: a block from fetch + 20 min to
                // fetch + 40 min gives 10 > 2.5, so an entry at minutelyEndMillis is added.
                if (reachesEnd && condition && ((minutelyEndMillis - minutelyBlock.start) / 60000.0f > 2.5f)) {
                    // Counted from nowMillis, not the fetch time. Example: fetched at 10:00,
                    // rebuilt at 10:02, window end 10:30 gives (1,680,000 + 30,000) / 60,000 = 28,
                    // labelled ">28".
                    int minutes = (int) (((minutelyEndMillis - this.nowMillis) + 30000) / 60000);
                    String format = ">" + minutes;
                    CharSequence timeText2 = this.context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, minutes, minutes)
                            .replace(String.valueOf(minutes), format);
                    HourlyWeatherAdapter.HourlyItem endEntry = new HourlyWeatherAdapter.HourlyItem(minutelyEndMillis,
                            this.context, minutelyBlock.iconResource, timeText2, description.toString());
                    list.add(endEntry);
                }
            }

            // Hourly entries start after the last minutely entry
            HourlyWeatherAdapter.HourlyItem lastOrNull = (HourlyWeatherAdapter.HourlyItem) CollectionsKt.lastOrNull(list);
            // The id of the last entry added, which this method treats as its time, becomes the
            // cut-off; with no minutely entries it is the fetch time. Hourly points at or before
            // it are skipped so the two series do not overlap.
            long startTimeMillis = lastOrNull != null ? lastOrNull.id : weatherData.fetchTime;

            // Add hourly data points
            boolean isCelcius = this.temperatureUnits.isRunning();
            // Picks an hour-only skeleton, "H" for 24-hour or "hh" for 12-hour, and lets the
            // locale choose the final pattern.
            String hoursFormat = DateFormat.is24HourFormat(this.context) ? "H" : "hh";
            String timeFormat = DateFormat.getBestDateTimePattern(this.locale, hoursFormat);
            for (HourlyWeatherDataPoint hourlyPoint : hourly) {
                // Strictly after the cut-off: an hourly point exactly at the last minutely entry's
                // time is dropped.
                if (hourlyPoint.timestampMillis > startTimeMillis) {
                    CharSequence timeText = DateFormat.format(timeFormat, hourlyPoint.timestampMillis);
                    long timestamp = hourlyPoint.timestampMillis;
                    WeatherCondition condition = hourlyPoint.getCurrentWeather();
                    Integer icon;
                    if (condition != null) {
                        icon = WeatherConditionMapper.toCode(condition);
                    } else {
                        icon = null;
                    }
                    // Points without a current weather condition get no icon and are left out
                    // entirely.
                    if (icon != null) {
                        StringBuilder description = new StringBuilder();
                        float temperature = isCelcius ? hourlyPoint.temperature : hourlyPoint.getTemperatureRounded();
                        description.append(WeatherConditionMapper.temperatureLabel(temperature));

                        WeatherCondition condition2 = hourlyPoint.getCurrentWeather();
                        boolean showPrecipitation = condition2 != null && WeatherConditionMapper.categoryOf(condition2) != 1;
                        String precipText = WeatherConditionMapper.formatPrecipitation(hourlyPoint.precipitationProbability, showPrecipitation);
                        if (precipText != null) {
                            description.append(' ');
                            description.append(precipText);
                        }

                        HourlyWeatherAdapter.HourlyItem hourlyEntry = new HourlyWeatherAdapter.HourlyItem(timestamp,
                                this.context, icon.intValue(), timeText, description.toString());
                        list.add(hourlyEntry);
                    }
                }
            }

            // Add sunrise and sunset entries
            List<DailyWeatherDataPoint> dailyList = weatherData.daily;
            if (!dailyList.isEmpty()) {
                // The two arrow spans are built once and shared by every sunrise or sunset entry.
                final SpannableStringBuilder sunriseIconSpan = createIconSpan(R.drawable.ic_expand_less_24dp);
                final SpannableStringBuilder sunsetIconSpan = createIconSpan(R.drawable.ic_expand_more_24dp);

                String timeFormat2 = DateFormat.is24HourFormat(this.context) ? "H:mm" : "hh:mm";
                final String timeFormat3 = DateFormat.getBestDateTimePattern(this.locale, timeFormat2);
                for (DailyWeatherDataPoint dailyPoint : dailyList) {
                    // Daily points are taken to be in time order: the loop stops at the first day
                    // that starts after the end of the strip (midnight two days ahead), so only
                    // today and tomorrow give sunrise and sunset entries.
                    if (dailyPoint.timestampMillis <= weatherData.untilMillis) {
                        // sunrise and sunset are in seconds, so they are multiplied by 1000 to
                        // compare with the millisecond times used here.
                        long sunriseTimeMillis = dailyPoint.sunrise * 1000L;
                        // Sunrises and sunsets at or before the fetch time are left out.
                        if (sunriseTimeMillis > weatherData.fetchTime) {
                            CharSequence sunriseText = DateFormat.format(timeFormat3, sunriseTimeMillis);
                            HourlyWeatherAdapter.HourlyItem sunriseEntry = new HourlyWeatherAdapter.HourlyItem(sunriseTimeMillis,
                                    this.context, R.drawable.ic_weather_twilight, sunriseText, sunriseIconSpan);
                            list.add(sunriseEntry);
                        }
                        long sunsetTimeMillis = dailyPoint.sunset * 1000L;
                        if (sunsetTimeMillis > weatherData.fetchTime) {
                            CharSequence sunsetText = DateFormat.format(timeFormat3, sunsetTimeMillis);
                            HourlyWeatherAdapter.HourlyItem sunsetEntry = new HourlyWeatherAdapter.HourlyItem(sunsetTimeMillis,
                                    this.context, R.drawable.ic_weather_twilight, sunsetText, sunsetIconSpan);
                            list.add(sunsetEntry);
                        }
                    } else {
                        break;
                    }
                }
            }

            if (list.size() > 1) {
                // Entries were added in groups (minutely, hourly, sun times), so sorting by id
                // restores time order before the divider scans below.
                CollectionsKt.sortWith(list, (first, second) -> Long.compare(first.id, second.id));
            }

            // Highlight the first entry of tomorrow
            Calendar tomorrowMidnightCalendar = Calendar.getInstance();
            // Local midnight starting tomorrow: add one day, then clear the time fields.
            tomorrowMidnightCalendar.add(Calendar.DAY_OF_YEAR, 1);
            CalendarUtils.clearTime(tomorrowMidnightCalendar);
            long tomorrowMidnightTime = tomorrowMidnightCalendar.getTimeInMillis();
            HourlyWeatherAdapter.HourlyItem tomorrowEntry = null;
            for (HourlyWeatherAdapter.HourlyItem entry : list) {
                // The list is sorted, so the first match is the earliest entry of tomorrow.
                if (entry.id >= tomorrowMidnightTime) {
                    tomorrowEntry = entry;
                    break;
                }
            }
            if (tomorrowEntry != null) {
                tomorrowEntry.showDivider = true;
            }

            // Highlight the first entry at or after the fetch time
            int lastIndex = -1;
            // Scans backward for the last entry before the fetch time. After previous(),
            // nextIndex() is the index of the entry just returned.
            ListIterator<HourlyWeatherAdapter.HourlyItem> iterator = list.listIterator(list.size());
            while (iterator.hasPrevious()) {
                HourlyWeatherAdapter.HourlyItem entry = iterator.previous();
                if (entry.id < weatherData.fetchTime) {
                    lastIndex = iterator.nextIndex();
                    break;
                }
            }
            // Example: ids 9:55, 10:00, 11:00 with fetch 10:00 give lastIndex 0, so 10:00 gets the
            // divider. If no entry is before the fetch, or the last entry is, nothing is marked.
            if (lastIndex != -1 && list.size() > (lastIndex + 1)) {
                HourlyWeatherAdapter.HourlyItem nowEntry = list.get(lastIndex + 1);
                nowEntry.showDivider = true;
            }
        } else {
            list = null;
        }

        List entries;
        if (list == null) {
            entries = Collections.emptyList();
        } else {
            entries = list;
        }
        HourlyWeatherAdapter adapterItems = this.tileAdapter;
        // Filled before the outer tiles are assembled, because getItemCount below decides whether
        // the strip tile appears.
        adapterItems.setItems(entries);

        // Add calendar event tiles
        List<CalendarEventTile> eventTiles = forecast.getDailyForecast();

        // Opens the calendar app to create a new event
        final class InsertEventAction extends Lambda implements Function1 {
            public InsertEventAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                View view = (View) o;
                Intent intent = new Intent("android.intent.action.INSERT");
                // An INSERT intent on the Events content URI asks a calendar app for a new-event
                // screen.
                intent.setData(CalendarContract.Events.CONTENT_URI);
                WeatherCalendarDialog dialog = WeatherCalendarDialog.this;
                ActivityLauncher.startActivity(dialog.context, intent, view);
                // Starts a background reload after launching, so the tiles can refresh once the
                // user has added an event.
                WeatherCalendarDialog.reloadInBackground(dialog);
                return Unit.INSTANCE;
            }
        }
        // Dated today with kind 3 and priority 0, so it sorts after today's header. Flags 368
        // force the button layout, which is why layoutId is 0.
        ActionTile createEventTile = new ActionTile(this.context, this.today,
                R.drawable.ic_add_24dp, R.string.calendar_dialog_create_event, null, 0, 0,
                new InsertEventAction(), 368);

        // One header per forecast day, today and each event day
        HashSet<HeaderTile> headerTiles = new HashSet<>();
        ForecastSnapshot forecastData = forecast.getWeatherData();
        if (forecastData != null) {
            List<DailyWeatherDataPoint> dailyData = forecastData.daily;
            if (dailyData != null) {
                for (DailyWeatherDataPoint weatherDataPoint : dailyData) {
                    headerTiles.add(new HeaderTile(weatherDataPoint.timestampMillis, weatherDataPoint));
                }
            }
        }
        // Ensures a header for today even without forecast data or events.
        headerTiles.add(new HeaderTile(this.nowMillis, null));
        for (CalendarEventTile eventTile : eventTiles) {
            // One header per event start day, merged by day with any already present.
            headerTiles.add(new HeaderTile(eventTile.startMillis, null));
        }

        ActionTile promotionTile = null;
        List<TileItem> tiles = new ArrayList<>();

        // Add weather
        if (adapterItems.getItemCount() > 0) {
            tiles.add(new HorizontalListTile(this.nowMillis));
        }
        // Add calendar
        if (!this.showAppointments) {
            tiles.add(createEventTile);
        }
        tiles.addAll(headerTiles);
        tiles.addAll(eventTiles);

        ActionTile appointmentsTile;
        if (this.showAppointments) {
            // A far-future day places this tile after every dated tile; priority 1 puts it before
            // the collapse tile.
            appointmentsTile = new ActionTile(this.context, new DayKey(Long.MAX_VALUE),
                    R.drawable.ic_event_24dp, R.string.calendar_dialog_show_appointments,
                    null, 1, 0, new ShowAppointmentsAction(this),
                    368);
        } else {
            appointmentsTile = null;
        }

        // Promotion tile, picked at random
        if (!this.calendarPermission.isFontSelected() && appointmentsTile == null) {
            DayKey lastDay = new DayKey(Long.MAX_VALUE);
            PromotionHandler promotionTapAction = new PromotionHandler(this);
            // nextInt(3) yields 0, 1 or 2, picking one of three promotion tiles. All three use the
            // promotion layout, share the same tap handler and description, and differ only in
            // icon and title.
            int i = new Random().nextInt(3);
            ActionRunner promotionSource = this.promotions;
            if (i != 0) {
                if (i != 1) {
                    promotionTile = new ActionTile(this.context, lastDay,
                            R.drawable.ic_calendar_view_day_24dp, R.string.calendar_dialog_promotion_more_appointments,
                            promotionSource.getDescription(), 1,
                            R.layout.calendar_tile_promotion,
                            promotionTapAction, 48);
                } else {
                    promotionTile = new ActionTile(this.context, lastDay,
                            R.drawable.ic_sun_24dp, R.string.calendar_dialog_promotion_weather,
                            promotionSource.getDescription(), 1,
                            R.layout.calendar_tile_promotion,
                            promotionTapAction, 48);
                }
            } else {
                promotionTile = new ActionTile(this.context, lastDay,
                        R.drawable.ic_home_24dp, R.string.calendar_dialog_promotion_at_a_glance,
                        promotionSource.getDescription(), 1,
                        R.layout.calendar_tile_promotion,
                        promotionTapAction, 48);
            }
        }

        // filterNotNull drops whichever of the appointments and promotion tiles was not created.
        // The collapse tile is always added, with priority 2, so it ends the list. Flags 80 with
        // titleRes 0 leave it with only an icon.
        tiles.addAll(ArraysKt
                .filterNotNull(new ActionTile[]{appointmentsTile, promotionTile,
                        new ActionTile(this.context, new DayKey(Long.MAX_VALUE),
                        R.drawable.ic_expand_less_24dp, 0, null, 2,
                        R.layout.calendar_tile_button_centered,
                        new CollapseAction(this), 80)}));
        // Hands the tiles to ItemAdapter, which receives them in insertion order;
        // TileItem.compareTo defines the intended order.
        setItems(tiles);
    }

    @Override
    public Context getContext() {
        // Supplies ItemAdapter with the context given to the constructor.
        return this.appContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == dralalio.launcher.R.layout.calendar_tile_event) {
            holder = new WeatherCalendarDialog.EventTileViewHolder(view);
        } else if (viewType == dralalio.launcher.R.layout.dialog_tile_recycler_view_horizontal) {
            holder = new WeatherCalendarDialog.HorizontalListViewHolder(view);
        } else if (viewType == dralalio.launcher.R.layout.calendar_tile_header) {
            holder = new WeatherCalendarDialog.WeatherHeaderViewHolder(view);
        } else if (viewType == dralalio.launcher.R.layout.calendar_tile_button_centered || viewType == dralalio.launcher.R.layout.calendar_tile_button || viewType == dralalio.launcher.R.layout.calendar_tile_promotion) {
            holder = new WeatherCalendarDialog.ActionTileViewHolder(view);
        } else {
            // Any layout not listed here fails immediately.
            throw new SwitchCaseException(viewType);
        }
        return holder;
    }

    /**
     * Makes a one-character span that draws an 18sp icon tinted with the theme's neutral weather
     * color, used as the text of sunrise and sunset entries.
     */
    public final SpannableStringBuilder createIconSpan(int iconResId) {
        Context context = this.context;
        Drawable drawable = ContextCompat.getDrawable(context, iconResId);
        DrawableCompat.setTint(drawable, ThemeUtils.getThemeColor(context, R.attr.weatherNeutralOnBackground));
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Sized in scaled pixels so the icon follows the font scale. Example: a scaledDensity of
        // 2.0 gives roundToInt(36.0) = 36 px per side.
        int sizePx = MathKt.roundToInt(18 * scaledDensity);
        drawable.setBounds(0, 0, sizePx, sizePx);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder();
        // The single space carries the image span, so the icon stands in for text. Flag 0 adds no
        // extra span behavior.
        spannableStringBuilder.append(" ", imageSpan, 0);
        return spannableStringBuilder;
    }
}
