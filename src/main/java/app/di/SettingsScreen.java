package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * What RegistryAction binds as SettingsScreen: SettingsScreenFactory builds it from the navigator and
 * the app's coroutine scope, and ProfileRepository takes it. No file reads a member of it, so it holds
 * what its definition resolves. The settings page that HomeScreen pushes (built from the settings
 * component) is another class.
 */
public final class SettingsScreen {
    public final Navigator navigator;
    public final CoroutineScope scope;

    public SettingsScreen(Navigator navigator, CoroutineScope scope) {
        this.navigator = navigator;
        this.scope = scope;
    }
}
