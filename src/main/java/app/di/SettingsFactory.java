package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsFactory extends Lambda<CacheHolder>
        implements Function2<Scope, ParametersHolder, CacheHolder> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public final CacheHolder invoke(Scope scope, ParametersHolder params) {
        // Bound as CacheHolder (RegistryAction; b/AppModule's NotificationSettings is a ranking snapshot no one
        // looks up): the web purchase backend, built from CacheHolder's own four services as CacheFactory does.
        return new CacheHolder(
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (ApiClient2) scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null),
                (AppDispatchers) scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
                (ClockSource) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null));
    }
}
