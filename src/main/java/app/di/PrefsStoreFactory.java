/*
 * Koin definition lambda that builds HapticSettings from the scope's Context, SharedPreferences
 * and SettingsReader. The ParametersHolder is not read.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PrefsStoreFactory extends Lambda<HapticSettings> implements Function2<Scope, ParametersHolder, HapticSettings> {
    /**
     * A stateless shared instance that Koin modules can pass as a definition.
     */
    public static final PrefsStoreFactory INSTANCE = new PrefsStoreFactory();

    public PrefsStoreFactory() {
        super(2);
    }

    @Override
    public final HapticSettings invoke(Scope scope, ParametersHolder params) {
        // Lookups run in argument order: Context, SharedPreferences, then SettingsReader, each
        // unqualified. CompositeServiceFactory also requests SettingsReader from the scope.
        return new HapticSettings((Context) scope.get(
            JvmClassMappingKt.getKotlinClass(Context.class),
            null,
            null
        ), (SharedPreferences) scope.get(
            JvmClassMappingKt.getKotlinClass(SharedPreferences.class),
            null,
            null
        ), (SettingsReader) scope.get(
            JvmClassMappingKt.getKotlinClass(SettingsReader.class),
            null,
            null
        ));
    }
}
