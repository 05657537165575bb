package app.di;

import android.content.SharedPreferences;

/**
 * The preferences manager's dependencies (b/AppModule's PreferenceSnapshot binding), as
 * PreferenceSnapshotDefinition resolves them.
 */
public final class PreferencesManager {
    public final DialogHost2 yearInReviewRepository;
    public final UsageAnalyticsController usageAnalyticsController;
    public final EventBus eventBus;
    public final SharedPreferences sharedPreferences;
    public final SettingsStore settingsStore;

    public PreferencesManager(DialogHost2 yearInReviewRepository, UsageAnalyticsController usageAnalyticsController, EventBus eventBus, SharedPreferences sharedPreferences, SettingsStore settingsStore) {
        this.yearInReviewRepository = yearInReviewRepository;
        this.usageAnalyticsController = usageAnalyticsController;
        this.eventBus = eventBus;
        this.sharedPreferences = sharedPreferences;
        this.settingsStore = settingsStore;
    }
}
