/*
 * Groups preferences, a settings reader, a feed snapshot and an arbitrary extra object, and copies
 * the snapshot's database into its own field.
 */
package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class SaveContext {

    public final Database database;

    public final FeedSnapshot config;

    public final SharedPreferences preferences;

    public final SettingsReader settings;

    public final Object extra;

    public SaveContext(SharedPreferences sharedPreferences, SettingsReader settingsStore, FeedSnapshot snapshot, Object data) {
        this.preferences = sharedPreferences;
        this.settings = settingsStore;
        this.config = snapshot;
        this.extra = data;
        // Read in the constructor, so a null snapshot throws here.
        this.database = snapshot.database;
    }
}
