/*
 * Builds a PreferenceBundle for Koin from the scope's Navigator and SettingsStore, both looked up
 * by type alone with no qualifier or parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * A stateless arity-2 Kotlin function, so the one shared INSTANCE can serve every invocation.
 */
public final class PreferenceBundleProvider extends Lambda<PreferenceBundle> implements Function2<Scope, ParametersHolder, PreferenceBundle> {
    public static final PreferenceBundleProvider INSTANCE = new PreferenceBundleProvider();

    public PreferenceBundleProvider() {
        super(2);
    }

    @Override
    public PreferenceBundle invoke(Scope factory, ParametersHolder parameters) {
        // If either type has no definition, Koin throws before the bundle is constructed.
        return new PreferenceBundle(
                (Navigator) factory.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
                (SettingsStore) factory.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null)
        );
    }
}
