package app.di;

import android.content.SharedPreferences;

public final class SettingsFactory extends Lambda implements Function2<Scope, ParametersHolder, AppSettings> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public final AppSettings invoke(Scope scope, ParametersHolder params) {
        return new AppSettings((SharedPreferences) scope.get(
            null,
            Reflection.factory(SharedPreferences.class),
            null
        ), (AppRegistry) scope.get(
            null,
            Reflection.factory(AppRegistry.class),
            null
        ), (EventBus) scope.get(
            null,
            Reflection.factory(EventBus.class),
            null
        ), (UsageTracker) scope.get(
            null,
            Reflection.factory(UsageTracker.class),
            null
        ), (CacheStore) scope.get(
            null,
            Reflection.factory(CacheStore.class),
            null
        ), (SoundStore) scope.get(
            null,
            Reflection.factory(SoundStore.class),
            null
        ), (CoroutineScope) scope.get(
            null,
            Reflection.factory(CoroutineScope.class),
            null
        ));
    }
}
