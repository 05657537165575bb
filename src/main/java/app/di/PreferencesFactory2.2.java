package app.di;

import android.content.SharedPreferences;

public final class PreferencesFactory2 extends LambdaBase implements Function2 {
    public static final PreferencesFactory2 INSTANCE;
    
    public PreferencesFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new PreferencesManager((YearInReviewRepository)scope.get(null, TypeTokens.of(YearInReviewRepository.class), null), (UsageAnalyticsController)scope.get(null, TypeTokens.of(UsageAnalyticsController.class), null), (EventBus)scope.get(null, TypeTokens.of(EventBus.class), null), (SharedPreferences)scope.get(null, TypeTokens.of(SharedPreferences.class), null), (SettingsStore)scope.get(null, TypeTokens.of(SettingsStore.class), null));
    }
    
    static {
        INSTANCE = new PreferencesFactory2();
    }
}
