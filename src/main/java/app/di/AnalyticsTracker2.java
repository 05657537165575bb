/*
 * Pairs an app module component with a settings entry, both supplied at construction and never
 * reassigned.
 */
package app.di;

public final class AnalyticsTracker2 {
    public final AppModule.AppModuleComponent listener;

    public final SettingsEntry settings;

    public AnalyticsTracker2(AppModule.AppModuleComponent listener,
                             SettingsEntry settings) {
        this.listener = listener;
        this.settings = settings;
    }
}
