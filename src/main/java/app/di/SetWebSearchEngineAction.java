/*
 * Stores the chosen web-search suggestion engine as an int in shared preferences when invoked.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetWebSearchEngineAction extends Lambda implements Function0 {
    public final PreferencesController settings;
    public final int engine;

    public SetWebSearchEngineAction(PreferencesController settings, int engine) {
        // Zero is the lambda's arity, which matches invoke taking no arguments.
        super(0);
        this.settings = settings;
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        SharedPreferences.Editor editor = this.settings.preferences.edit();
        editor.putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", this.engine);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // invoke does not wait on storage.
        editor.apply();
        return Unit.INSTANCE;
    }
}
