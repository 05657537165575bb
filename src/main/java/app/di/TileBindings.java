/*
 * Immutable holder for five dependencies, each set once in the constructor. Field names do not
 * match their types (weather is a ColorPalette2, theme a HapticSettings), so go by the types.
 */
package app.di;

public final class TileBindings {
    public final OnboardingState events;
    public final ColorPalette2 weather;
    public final ClockSource2 forecast;
    public final HapticSettings theme;
    public final SettingsRepository settings;

    public TileBindings(OnboardingState events, ColorPalette2 weather, ClockSource2 forecast, HapticSettings theme, SettingsRepository settings) {
        this.events = events;
        this.weather = weather;
        this.forecast = forecast;
        this.theme = theme;
        this.settings = settings;
    }
}
