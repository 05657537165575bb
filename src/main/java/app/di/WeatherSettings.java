/*
 * Bundles the services one weather feature needs into a single immutable holder that callers
 * receive in place of many separate arguments. It has no behaviour of its own: every field is
 * public and final, set once by the constructor and never changed, so all users of one instance
 * share the same objects.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class WeatherSettings {
   public final Context context;
   public final CoroutineScope database;
   public final SharedPreferences preferences;
   public final TimeTextFormatter formatter;
   public final ProcessSession processSession;
   public final EventBus eventBus;
   public final EventBus2 eventBus2;
   public final PermissionChecker permissionChecker;
   public final Json layoutInflater;
   public final ApiClient2 apiClient;
   public final AppDispatchers dispatchers;
   public final CacheStore cacheStore;

   public final Clock2 repository;
   public final ClockSource clockSource;

   /**
    * Stores each argument exactly as passed, with no null checks or copies, so a null argument
    * stays null in its field.
    */
   public WeatherSettings(Context context, CoroutineScope database, SharedPreferences preferences, TimeTextFormatter formatter, ProcessSession processSession, EventBus eventBus, EventBus2 eventBus2, PermissionChecker permissionChecker, Json layoutInflater, ApiClient2 apiClient, AppDispatchers dispatchers, CacheStore cacheStore, Clock2 repository, ClockSource clockSource) {
      this.context = context;
      this.database = database;
      this.preferences = preferences;
      this.formatter = formatter;
      this.processSession = processSession;
      this.eventBus = eventBus;
      this.eventBus2 = eventBus2;
      this.permissionChecker = permissionChecker;
      this.layoutInflater = layoutInflater;
      this.apiClient = apiClient;
      this.dispatchers = dispatchers;
      this.cacheStore = cacheStore;
      this.repository = repository;
      this.clockSource = clockSource;
   }
}
