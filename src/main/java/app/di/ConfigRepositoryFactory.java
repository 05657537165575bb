/*
 * Builds a ConfigRepository on each get() from five suppliers: two clock suppliers taken from the
 * shared ClockFactory and ObjectFactory instances, plus the settings, TransportRuntime and
 * ExecutorBundle sources passed to the constructor. Nothing is cached here, so every get() asks
 * each supplier again and returns a new repository.
 */
package app.di;

public final class ConfigRepositoryFactory implements Provider {
    public final Supplier2<Clock> primaryProvider;
    public final Supplier2<Clock> secondaryProvider;
    public final Supplier2<AppSettings> settingsProvider;
    public final Supplier2<TransportRuntime> preferencesProvider;
    public final Supplier2<ExecutorBundle> themeProvider;

    public ConfigRepositoryFactory(SettingsSource settings, TransportRuntimeSource preferences,
                                   ExecutorBundleSource theme) {
        ClockFactory primaryClockProvider = ClockFactory.Holder.INSTANCE;
        ObjectFactory secondaryClockProvider = ObjectFactory.Holder.INSTANCE;

        this.primaryProvider = primaryClockProvider;
        this.secondaryProvider = secondaryClockProvider;
        // The cast through the raw Supplier2 is unchecked, so a source yielding something other
        // than AppSettings fails with a ClassCastException inside get(), not here.
        this.settingsProvider = (Supplier2<AppSettings>) (Supplier2) settings;
        this.preferencesProvider = preferences;
        this.themeProvider = theme;
    }

    @Override
    public final Object get() {
        Clock primaryClock = this.primaryProvider.get();
        Clock secondaryClock = this.secondaryProvider.get();
        AppSettings settings = this.settingsProvider.get();
        TransportRuntime preferences = this.preferencesProvider.get();
        ExecutorBundle theme = this.themeProvider.get();
        return new ConfigRepository(primaryClock, secondaryClock, settings, preferences, theme);
    }
}
