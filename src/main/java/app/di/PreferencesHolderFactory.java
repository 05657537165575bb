/*
 * Resolves the scope's SharedPreferences binding and wraps it in a new PreferencesHolder, ignoring
 * any parameters passed to the definition.
 */
package app.di;

import android.content.SharedPreferences;

import base.PreferencesHolder;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: PreferencesHolder over the app's SharedPreferences.
 */
public final class PreferencesHolderFactory extends Lambda<PreferencesHolder> implements Function2<Scope, ParametersHolder, PreferencesHolder> {
    /**
     * The definition holds no state, so one shared instance serves every resolution.
     */
    public static final PreferencesHolderFactory INSTANCE = new PreferencesHolderFactory();

    public PreferencesHolderFactory() {
        super(2);
    }

    @Override
    public final PreferencesHolder invoke(Scope scope, ParametersHolder parameters) {
        // With no qualifier this takes the unnamed SharedPreferences binding, and it fails here if
        // that type is unbound.
        return new PreferencesHolder((SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null));
    }
}
