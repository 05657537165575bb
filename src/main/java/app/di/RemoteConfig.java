package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The server's feature flags as last fetched, kept in their own preferences file. A flag that was
 * never fetched reads as null, so callers tell "not set" from "false".
 */
public final class RemoteConfig {
    public static final String FILE_NAME = "remote_config";
    public final SharedPreferences values;

    public RemoteConfig(Context context) {
        this.values = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public final Boolean getBoolean(String key) {
        return values.contains(key) ? Boolean.valueOf(values.getBoolean(key, false)) : null;
    }

    public final Object get(String key) {
        return values.getAll().get(key);
    }
}
