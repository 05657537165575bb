package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStoreFactory extends Lambda implements Function2 {
    public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

    public PreferenceStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new DefaultLauncherPrompt((Context) $this$single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (SettingsStore) $this$single.get(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null), (SharedPreferences) $this$single.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null), (AppLifecycle) $this$single.get(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null));
    }
}
