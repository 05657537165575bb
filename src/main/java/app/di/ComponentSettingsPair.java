/*
 * Pairs an app module component with a settings entry, both supplied at construction and never
 * reassigned.
 */
package app.di;

public final class ComponentSettingsPair {
    public final AppModule.AppModuleComponent listener;

    public final SettingsEntry settings;

    public ComponentSettingsPair(AppModule.AppModuleComponent listener,
                             SettingsEntry settings) {
        this.listener = listener;
        this.settings = settings;
    }
}
