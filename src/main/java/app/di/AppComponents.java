/*
 * Holds nine collaborators in one object, from the context and database to the dialog host, dialog
 * payload, preferences, state store, haptic settings, analytics tracker and clock source. The
 * constructor stores each argument unchanged in a public final field of the same name, with no
 * null checks, so the fields cannot be reassigned after construction.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class AppComponents {
    public final Context context;
    public final Database database;
    public final DialogHost dialogHelper;
    public final BaseDialog.DialogPayload dialogFactory;
    public final HapticSettings logger;
    public final SharedPreferences preferences;
    public final StateStore stateStore;
    public final AnalyticsTracker2 repository;
    public final ClockSource2 cache;

    /**
     * Arguments are matched by position, so the parameters named logger, repository and cache take
     * a HapticSettings, an AnalyticsTracker2 and a ClockSource2.
     */
    public AppComponents(Context context, Database database, DialogHost dialogHelper,
        BaseDialog.DialogPayload dialogFactory, HapticSettings logger, SharedPreferences preferences,
        StateStore stateStore, AnalyticsTracker2 repository, ClockSource2 cache) {

        this.context = context;
        this.database = database;
        this.dialogHelper = dialogHelper;
        this.dialogFactory = dialogFactory;
        this.logger = logger;
        this.preferences = preferences;
        this.stateStore = stateStore;
        this.repository = repository;
        this.cache = cache;
    }
}
