package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStoreFactory extends Lambda implements Function2<Scope, ParametersHolder, HapticSettings> {
    public static final PrefsStoreFactory INSTANCE = new PrefsStoreFactory();

    public PrefsStoreFactory() {
        super(2);
    }

    @Override
    public final HapticSettings invoke(Scope scope, ParametersHolder params) {
        return new HapticSettings((Context) scope.get(
            null,
            Reflection.factory(Context.class),
            null
        ), (SharedPreferences) scope.get(
            null,
            Reflection.factory(SharedPreferences.class),
            null
        ), (SettingsStore) scope.get(
            null,
            Reflection.factory(SettingsStore.class),
            null
        ));
    }
}
