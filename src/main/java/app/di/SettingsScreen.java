package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * What RegistryAction binds as SettingsScreen: SettingsScreenFactory builds it from the navigator and
 * the app's coroutine scope, and ProfileRepository takes it. It is the home screen's model-item
 * dependencies (HomeScreen's ModelItemProviderDependencies, a typealias of this class): the feeds
 * ({@link #model}) and the scope that its HsiRequestSource loads the feeds' rows in; ProfileRepository
 * holds it in the same place among the home screen's dependencies. The settings page that HomeScreen
 * pushes (built from the settings component) is another class.
 */
public final class SettingsScreen {
    public final Navigator model;
    public final CoroutineScope scope;

    public SettingsScreen(Navigator navigator, CoroutineScope scope) {
        this.model = navigator;
        this.scope = scope;
    }
}
