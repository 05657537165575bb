package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProviderFactory extends LambdaBase implements Function2 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object saveContext = scope.get(null, Reflection.typeOf(SaveContext.class), null);
        String extra = ((SaveContext) saveContext).extra;
        Object coroutineScope = scope.get(null, Reflection.typeOf(CoroutineScope3.class), null);
        Object settingsStore = scope.get(null, Reflection.typeOf(SettingsStore.class), null);
        Object context = scope.get(null, Reflection.typeOf(Context.class), null);
        Object preferences = scope.get(null, Reflection.typeOf(SharedPreferences.class), null);
        Object apiClient = scope.get(null, Reflection.typeOf(ApiClient2.class), null);
        Object clock = scope.get(null, Reflection.typeOf(ClockSource.class), null);
        return new UserDataManager(extra, (CoroutineScope3) coroutineScope, (SettingsStore) settingsStore, (Context) context, (SharedPreferences) preferences, (ApiClient2) apiClient, (ClockSource) clock);
    }
}
