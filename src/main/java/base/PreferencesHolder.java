package base;

import android.content.SharedPreferences;

/**
 * Holds the app's default SharedPreferences for code that looks them up through Koin by this type.
 */
public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
