/*
 * Fills a selection sheet with the home widget settings. Weather, clock, media player and battery
 * appear as switches, and calendar, widget add and widget move appear as action rows. When
 * showHomeWidget is false, a header follows with favorites, settings and upgrade rows. Initial
 * switch states come from shared preferences, and several are also gated on
 * appState.isFontSelected(). Each row gets a listener that holds the notification helper, so
 * changes act on the same settings object.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;

import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;
import dralalio.launcher.dialog.ThumbnailLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeatherSettingsBuilder extends Lambda implements Function1 {
    /**
     * Selects between the two layouts: true adds a hint and omits the trailing section. It is also
     * handed to the widget add and move listeners.
     */
    public final boolean showHomeWidget;
    public final NotificationHelper settings;

    public WeatherSettingsBuilder(NotificationHelper notificationHelper, boolean z) {
        super(1);
        this.showHomeWidget = z;
        this.settings = notificationHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectionSheet.Builder selectionSheetBuilder = (SelectionSheet.Builder) obj;
        // Keeps the sheet open after a row is tapped, so several switches can be changed in one
        // visit.
        selectionSheetBuilder.closeOnSelection = false;
        selectionSheetBuilder.setTitleRes(R.string.pref_category_home_widget);
        final boolean bl = showHomeWidget;
        if (bl) {
            SurveyDialogs.Builder.addMessageRes(selectionSheetBuilder, R.string.pref_category_home_widget_hint);
        }
        // Builds the weather summary by joining the location and units labels with the comma
        // concatenation resource.
        final String string = StringResources.concat(selectionSheetBuilder.context, R.string.concatenation_comma, R.string.weather_location, R.string.pref_weather_units, null, null, 24);
        final ThumbnailLoader thumbnailLoader = SelectionSheet.Builder.createSpacerItem(R.drawable.ic_sun_24dp);
        WeatherSupplier weatherSupplierLet = new WeatherSupplier(settings);
        boolean bl2 = settings.preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
        AppRegistry appState = settings.appState;
        // The weather switch starts on only when its preference is true (default false) and
        // isFontSelected() holds; if either is false it starts off.
        SurveyDialogs.Builder.addSwitchItem$default(selectionSheetBuilder, "KEY_WEATHER", R.string.pref_weather, 0, string, thumbnailLoader, weatherSupplierLet, bl2 && appState.isFontSelected(), 12);
        Object[] objArray = new Object[]{(selectionSheetBuilder.context).getString(R.string.pref_calendar_home_events), (selectionSheetBuilder.context).getString(R.string.pref_show_date)};
        // Calendar summary: the events and date labels joined with the comma resource, for example
        // "Events, Date".
        final String context2 = (selectionSheetBuilder.context).getString(R.string.concatenation_comma, objArray);
        final int n5 = R.drawable.ic_calendar_24dp;
        final CalendarListener calendarListener = new CalendarListener(settings);
        SurveyDialogs.Builder.addActionItem$default(selectionSheetBuilder, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", R.string.pref_home_widget_calendar, null, 0, context2, SurveyDialogs.Builder.createSpacerItem(n5), calendarListener, 140);
        // The widget add row appears only when the grouped feed reports no current info.
        if (settings.dialogRenderer.getGroupedFeed().getCurrentInfo().isEmpty()) {
            final WidgetsListener widgetsListener = new WidgetsListener(settings, bl);
            SurveyDialogs.Builder.addActionItem$default(selectionSheetBuilder, "KEY_WIDGETS", R.string.pref_custom_widget_add, null, 0, null, SurveyDialogs.Builder.createSpacerItem(R.drawable.ic_widget_24dp), widgetsListener, 156);
        }
        final MoveWidgetListener moveWidgetListener = new MoveWidgetListener(settings, bl);
        SurveyDialogs.Builder.addActionItem$default(selectionSheetBuilder, "KEY_MOVE_HOME_WIDGET", R.string.pref_move_home_widget, null, 0, null, SurveyDialogs.Builder.createSpacerItem(R.drawable.ic_unfold_more_24dp), moveWidgetListener, 156);
        // The same emptiness check decides the clock row: a real switch when empty, otherwise a
        // disabled-looking row.
        boolean bl3 = settings.dialogRenderer.getGroupedFeed().getCurrentInfo().isEmpty();
        SharedPreferences sharedPreferences = settings.preferences;
        if (bl3) {
            // Clock defaults to shown when the key has never been written.
            bl2 = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
            final ShowClockSettingAction showClockListener = new ShowClockSettingAction(settings);
            SurveyDialogs.Builder.addSwitchItem$default(selectionSheetBuilder, "dralalio.launcher.key.SHOW_CLOCK", R.string.pref_show_clock, 0, null, null, showClockListener, bl2, 60);
        } else {
            final int n6 = R.string.pref_show_clock_summary_disabled_by_widget;
            final ClockDisabledListener clockDisabledListener = new ClockDisabledListener(selectionSheetBuilder);
            // The summary resource explains that a widget disables the clock, and the listener
            // gets the builder so it can act on the sheet.
            SurveyDialogs.Builder.addActionItem$default(selectionSheetBuilder, "dralalio.launcher.key.SHOW_CLOCK", R.string.pref_show_clock, null, n6, null, null, clockDisabledListener, 180);
        }
        final boolean mediaActive = settings.notificationController.isAttached();
        // Media player defaults to true but starts on only while the notification controller is
        // attached.
        final boolean showMediaPlayer = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && mediaActive;
        // The listener receives mediaActive so it can respond differently when the controller is
        // detached.
        final MediaPlayerListener mediaPlayerListener = new MediaPlayerListener(mediaActive, settings, selectionSheetBuilder);
        SurveyDialogs.Builder.addSwitchItem$default(selectionSheetBuilder, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", R.string.pref_media_player, R.string.pref_media_player_summary, null, null, mediaPlayerListener, showMediaPlayer, 52);
        boolean bl6 = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
        // Battery defaults to off and, like weather, starts on only when isFontSelected() holds.
        bl6 = bl6 && appState.isFontSelected();
        final BatteryListener batteryListener = new BatteryListener(settings);
        SurveyDialogs.Builder.addSwitchItem$default(selectionSheetBuilder, "dralalio.launcher.key.SHOW_BATTERY", R.string.pref_show_battery, 0, null, null, batteryListener, bl6, 60);
        // The favorites, settings and upgrade rows are added only when showHomeWidget is false.
        if (!bl) {
            selectionSheetBuilder.addHeader();
            ThumbnailLoader favoritesIcon = SelectionSheet.Builder.createSpacerItem(R.drawable.ic_star);
            EditFavoritesListener editFavoritesListener = new EditFavoritesListener(settings);
            SurveyDialogs.Builder.addActionItem$default(selectionSheetBuilder, "KEY_EDIT_FAVORITES", R.string.app_options_edit_favorites, null, 0, null, favoritesIcon, editFavoritesListener, 156);
            ThumbnailLoader settingsIcon = SelectionSheet.Builder.createSpacerItem(R.drawable.settings_gear);
            SettingsClickAction settingsButtonListener = new SettingsClickAction(settings, selectionSheetBuilder);
            SurveyDialogs.Builder.addActionItem$default(selectionSheetBuilder, "KEY_SETTINGS_BUTTON", R.string.pref_title, null, 0, null, settingsIcon, settingsButtonListener, 156);
            // The upgrade row appears only when isFontSelected() is false.
            if (!appState.isFontSelected()) {
                ProSource placement = ProSource.BOTTOM_HSI;
                ActionRunner.PurchaseButtonData result2 = settings.actionRunner.createButtonData(true, placement);
                ThumbnailLoader spacerItem2 = SelectionSheet.Builder.createSpacerItem(R.drawable.ic_niagara_outlined_with_spark);
                NiagaraListener niagaraListener = new NiagaraListener(result2);
                // A title resource of 0 means the row's title and summary come from the button
                // data's primaryText and secondaryText.
                SurveyDialogs.Builder.addActionItem$default(selectionSheetBuilder, "KEY_NIAGARA_PRO", 0, result2.primaryText, 0, result2.secondaryText, spacerItem2, niagaraListener, 138);
            }
        }
        // The builder is mutated in place; the lambda itself yields only Unit.
        return Unit.INSTANCE;
    }
}
