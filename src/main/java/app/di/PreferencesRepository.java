package app.di;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * The preferences of the home feed: the app scope, the shared preferences and the feed model.
 */
public final class PreferencesRepository {
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final Navigator dialogRenderer;

    public PreferencesRepository(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, Navigator dialogRenderer) {
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.dialogRenderer = dialogRenderer;
    }
}
