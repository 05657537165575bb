/*
 * Bundles the services that the header's calendar events controller (CalendarEventsReceiver) is
 * built from, so that AtAGlanceController can create the controller when calendar events are
 * turned on. It holds them unchanged; PreferencesFactory2 builds it.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

public final class CalendarSettings {
   public final CoroutineScope scope;
   public final Context context;
   public final SharedPreferences preferences;
   public final PermissionChecker permissionChecker;
   public final TimeTextFormatter calendarSource;
   public final CalendarRepository calendarRepository;
   public final EventBus permissionRequester;
   public final AppRegistry settings;

   public CalendarSettings(CoroutineScope scope, Context context, SharedPreferences preferences, PermissionChecker permissionChecker, TimeTextFormatter calendarSource, CalendarRepository calendarRepository, EventBus permissionRequester, AppRegistry settings) {
      this.scope = scope;
      this.context = context;
      this.preferences = preferences;
      this.permissionChecker = permissionChecker;
      this.calendarSource = calendarSource;
      this.calendarRepository = calendarRepository;
      this.permissionRequester = permissionRequester;
      this.settings = settings;
   }
}
