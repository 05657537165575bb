/*
 * Fills the clock header row with the time, date, next calendar event, weather and battery, and
 * routes taps and long presses on it to the right screen. onBind always refreshes the clock and
 * date text. Layout setup (visibility, compact sizing, font) runs only when the holder is bound to
 * a different item. The glance data is compared with the copy the holder kept from its last bind,
 * so unchanged parts are left alone. onClick opens the agenda or the alarm list. expandInto opens
 * the calendar access check or weather settings.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClockHeaderItem extends FixedHeightItem implements MediaActionListener {
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final app.HomePresenter key;
    public final Context context;
    public final DialogPresenter settings;
    public final TimeTextFormatter labelProvider;
    public final AtAGlanceController controller;
    public final kotlin.Lazy<BinderItem> lazyBinder;
    public final SessionManager host;
    public final int spanCount;

    public ClockHeaderItem(
            boolean showTitle,
            boolean showSubtitle,
            boolean isWideLayout,
            int id,
            app.HomePresenter key,
            Context context,
            DialogPresenter settings,
            TimeTextFormatter labelProvider,
            AtAGlanceController glanceController,
            kotlin.Lazy<? extends BinderItem> lazyBinder,
            SessionManager host) {
        // The id goes to the superclass with fixed arguments. The wide/narrow choice is stored
        // only as spanCount, 5 or 3, which later serves as both the content key and the view type.
        super(id, 2, 412316860417L);
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.key = key;
        this.context = context;
        this.settings = settings;
        this.labelProvider = labelProvider;
        this.controller = glanceController;
        this.lazyBinder = (kotlin.Lazy<BinderItem>) lazyBinder;
        this.host = host;
        // Because getViewType returns this value, wide and narrow headers get separate view types
        // and are never recycled into each other.
        this.spanCount = isWideLayout ? 5 : 3;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    /**
     * The at-a-glance row heads the home rows (HomeScreen keeps them sorted by section and place): the
     * first section, above the media player card (section 3) that the clock leaves room for below it,
     * the favourites (11) and the most used apps (13). It is the section's one row.
     */
    @Override
    public final int section() {
        return 0;
    }

    @Override
    public final int position() {
        return 0;
    }

    @Override
    public final boolean hasSameContent(ListItem other) {
        // The caller must only compare against another ClockHeaderItem; any other type throws
        // rather than returning false.
        if (!(other instanceof ClockHeaderItem)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.hasSameContent(other)) {
            return false;
        }
        ClockHeaderItem o = (ClockHeaderItem) other;
        if (this.showTitle != o.showTitle) {
            return false;
        }
        if (this.showSubtitle != o.showSubtitle) {
            return false;
        }
        // The controller, formatter and binder are not compared, so two items that differ only in
        // those count as the same content.
        return this.spanCount == o.spanCount;
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        super.onBind(holder);
        ClockHolder holder2 = (ClockHolder) holder;

        TimeTextFormatter tf = this.labelProvider;
        // Time and date are set on every bind, even a rebind of the same item, so the shown text
        // keeps up with the clock.
        CharSequence clockLabel = tf.getCurrentText();
        TextView clockView = holder2.clockView;
        clockView.setText(clockLabel);
        CharSequence dateLabel = tf.formatCurrentDate();
        TextView dateView = holder2.dateView;
        dateView.setText(dateLabel);

        Context ctx = holder2.context;
        // Visibility and sizing depend only on this item's flags and the row height, so they are
        // skipped when the holder already shows this item.
        if (holder2.boundItem != this) {
            // Set visibility for clock & date views
            clockView.setVisibility(this.showTitle ? 0 : 8);
            dateView.setVisibility(this.showSubtitle ? 0 : 8);

            // Determine compact mode threshold
            int threshold = ThemeUtils.getDimenPixelSize(ctx, R.dimen.favorites_top_padding_use_tiny_clock_max_height);
            // A row exactly as tall as the threshold dimension is compact; one pixel taller is
            // not.
            boolean compact = holder.itemView.getLayoutParams().height <= threshold;
            // holder2.compact caches the last mode, so padding, text size and typeface are
            // reapplied only when the mode flips.
            if (holder2.compact != compact) {
                holder2.compact = compact;

                // Update padding
                int padding = ThemeUtils.getDimenPixelSize(ctx,
                        compact ? R.dimen.material8 : R.dimen.smallMargin);
                clockView.setPadding(padding, clockView.getPaddingTop(), padding, clockView.getPaddingBottom());

                // Update clock text size
                float textSizePx = ThemeUtils.getDimension(ctx,
                        compact ? R.dimen.primary_text_size : R.dimen.large_clock_text_size);
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);

                // Update clock font
                TypefaceSet tf2 = ((ClockSource2) holder2.fontsProvider.getValue()).getFontSet();
                Typeface font = compact
                        ? tf2.getTypeface(false, true)
                        : tf2.displayTypeface;
                clockView.setTypeface(font);
            }

            holder2.bindItem(this);
            holder2.boundItem = this;
        }

        AtAGlanceController glanceCtrl = this.controller;
        AtAGlanceController.AtAGlanceInfo newInfo = glanceCtrl.glanceInfo;
        AtAGlanceController.AtAGlanceInfo oldInfo = holder2.glanceInfo;

        CalendarEventData oldEvent = (oldInfo != null) ? oldInfo.calendarEvent : null;
        CalendarEventData newEvent = newInfo.calendarEvent;
        long now = System.currentTimeMillis();

        boolean eventChanged = !Intrinsics.areEqual(oldEvent, newEvent);
        // Refresh when the event changed or the shown event is already over
        if (eventChanged || (newEvent != null && now > newEvent.event.endMillis)) {
            String titleText = newEvent != null ? newEvent.event.title : null;
            // A null or empty title hides the title view instead of showing a blank line.
            boolean hasTitle = !(titleText == null || titleText.length() == 0);
            holder2.titleView.setVisibility(hasTitle ? 0 : 8);
            if (hasTitle) holder2.titleView.setText(titleText);

            CharSequence subtitle = newEvent != null ? newEvent.formatTime(now) : null;
            boolean hasSub = !(subtitle == null || subtitle.length() == 0);
            holder2.subtitleView.setVisibility(hasSub ? 0 : 8);
            if (hasSub) holder2.subtitleView.setText(subtitle);
        }

        // This compares the whole info object, unlike the event check above, which looks only at
        // the calendar part.
        boolean glanceChanged = !Intrinsics.areEqual(holder2.glanceInfo, newInfo);
        if (glanceChanged) {
            WeatherData oldW = oldInfo != null ? oldInfo.weather : null;
            WeatherData newW = newInfo.weather;
            // Weather is rewritten only when its own value changed, so an unrelated battery change
            // does not reload the icon drawable.
            if (!Intrinsics.areEqual(oldW, newW)) {
                CharSequence detail = newW != null ? newW.label : null;
                boolean hasDet = !(detail == null || detail.length() == 0);
                holder2.detailView.setVisibility(hasDet ? 0 : 8);
                if (hasDet) holder2.detailView.setText(detail);

                boolean hasIcon = newW != null;
                holder2.iconView.setVisibility(hasIcon ? 0 : 8);
                ScaledIconDrawable icon = null;
                // If loadDrawable returns null, the icon view stays visible but its drawable is
                // cleared; the icon is scaled to 0.7 when present.
                if (hasIcon) {
                    Drawable drawable = newW.loadDrawable(ctx);
                    if (drawable != null) {
                        icon = ScaledIconDrawable.Companion.create(drawable, ctx, 0.7f);
                    }
                }
                holder2.iconView.setImageDrawable(icon);
            }

            BatteryReceiver.BatteryStatus oldBatt = oldInfo != null ? oldInfo.battery : null;
            BatteryReceiver.BatteryStatus newBatt = newInfo.battery;
            if (!Intrinsics.areEqual(oldBatt, newBatt)) {
                String level = newBatt != null ? newBatt.getPercentage() : null;
                boolean hasLevel = !(level == null || level.length() == 0);
                holder2.batteryView.setVisibility(hasLevel ? 0 : 8);
                if (hasLevel) holder2.batteryView.setText(level);

                // The charging icon is shown only with a non-null battery status that reports
                // charging.
                boolean charging = newBatt != null && newBatt.isCharging();
                holder2.batteryIcon.setVisibility(charging ? 0 : 8);
            }

            // Update glanceInfo holder
            if (holder2.glanceInfo != null) {
                holder2.glanceInfo.getClass();
            }
            AtAGlanceController.AtAGlanceInfo copy = newInfo;
            copy.getClass();
            // Keeping the new info on the holder is what the next bind diffs against; without it
            // every bind would count as a change.
            holder2.glanceInfo = newInfo;
        }

        if (glanceChanged) {
            holder2.bindItem(this);
            // The lazy binder is created on first use and touched only when the glance data
            // changed.
            this.lazyBinder.getValue().update(holder2.getContentView());
        }
    }

    @Override
    public final void onClick(ActionCallback callbacks, ItemViewHolder holder, View view) {
        Context ctx = this.context;
        String pkg;

        int id = view.getId();
        if (id == R.id.agenda_container) {
            // With calendarOpenDirectly, a tap opens the calendar at the current time; otherwise
            // it runs the access check.
            boolean open = this.controller.calendarOpenDirectly;
            if (open) {
                Intent intent = CalendarRepository.Companion.createNowIntent();
                ActivityLauncher.start(ctx, intent, null);
            } else {
                this.controller.checkCalendarAccess();
            }
        } else if (id == R.id.clock) {
            Intent alarm = new Intent("android.intent.action.SHOW_ALARMS");
            PackageManager pm = ctx.getPackageManager();
            // Resolving the intent first tells which app handles the alarm list; the package name
            // is null when nothing handles it.
            ComponentName comp = alarm.resolveActivity(pm);
            pkg = comp != null ? comp.getPackageName() : null;
            if (pkg != null) {
                // The hash comparison is a cheap pre-check; equals then confirms the exact
                // package.
                int h = pkg.hashCode();
                // Samsung's clock app is opened through its launcher activity instead
                if (h == 138102030 && pkg.equals("com.sec.android.app.clockpackage")) {
                    alarm = new Intent("android.intent.action.MAIN");
                    alarm.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
                    alarm.addCategory("android.intent.category.LAUNCHER");
                }
            }
            // The original alarm intent is passed on as it is, even when it resolved to no
            // package.
            ActivityLauncher.start(ctx, alarm, view);
        }
    }

    @Override
    public final boolean expandInto(ItemLauncher callbacks, ItemViewHolder holder, View view) {
        int id = view.getId();
        // This mirrors onClick for the agenda: when a tap opens the calendar directly, a long
        // press runs the access check instead.
        if (id == R.id.agenda_container && this.controller.calendarOpenDirectly) {
            this.controller.checkCalendarAccess();
            return true;
        }
        // Every other view, the clock included, opens weather settings in a new session built from
        // key. Both paths report the press as handled.
        NotificationHelper session = this.host.createSession(this.key);
        session.dialogHost.launch(new WeatherSettingsBuilder(session, false));
        return true;
    }

    @Override
    public final int getViewType() {
        return this.spanCount;
    }

    @Override
    public final String toString() {
        return "Aaghsi()";
    }
}
