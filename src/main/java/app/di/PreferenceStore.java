package app.di;

/**
 * What ServiceComponents, IconRestorer and ClockSource's definition take (ServiceComponentsFactory looked it up as
 * UserPrefs). Declared nowhere in the first commit and bound by no module file (BootstrapModule binds it); nothing
 * calls a member of it, so it holds nothing.
 */
public final class PreferenceStore {
}
