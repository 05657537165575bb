package app.di;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * What PreferencesServiceDefinition2 builds (six services; it named them a ClockSource, whose constructor takes the
 * context and preferences). RegistryAction bound it as ClockSource2, the font service that b/AppModule binds to
 * FontManager, which it would have shadowed: it is bound under its own name. No file looks it up or calls a member
 * of it, so it only holds what its definition looks up.
 */
public final class PreferencesServices {
    public final CoroutineScope scope;
    public final PreferenceStore preferenceStore;
    public final PreferenceFactory preferenceFactory;
    public final ContextServiceImpl contextServices;
    public final TimeTextFormatter timeTextFormatter;
    public final SharedPreferences preferences;

    public PreferencesServices(CoroutineScope scope, PreferenceStore preferenceStore,
            PreferenceFactory preferenceFactory, ContextServiceImpl contextServices,
            TimeTextFormatter timeTextFormatter, SharedPreferences preferences) {
        this.scope = scope;
        this.preferenceStore = preferenceStore;
        this.preferenceFactory = preferenceFactory;
        this.contextServices = contextServices;
        this.timeTextFormatter = timeTextFormatter;
        this.preferences = preferences;
    }
}
