package app.di;

/**
 * What PreferencesServiceDefinition2 looks up for the PreferencesServices it builds. Declared nowhere in the first
 * commit and bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds
 * nothing.
 */
public final class PreferenceFactory {
}
