package app.di;

import android.content.Context;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RemoteConfig, the server's flags as last fetched.
 */
public final class RemoteConfigFactory extends Lambda<RemoteConfig> implements Function2<Scope, ParametersHolder, RemoteConfig> {
    public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

    public RemoteConfigFactory() {
        super(2);
    }

    @Override
    public final RemoteConfig invoke(Scope scope, ParametersHolder parameters) {
        return new RemoteConfig((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
