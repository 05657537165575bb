/*
 * Builds an AppRepository2 for Koin by resolving its five constructor dependencies from the scope
 * handed to invoke, looking each up by Kotlin class with a null qualifier and null parameters,
 * then returning the new object.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferencesRepositoryFactory extends Lambda implements Function2 {
    public static final PreferencesRepositoryFactory INSTANCE = new PreferencesRepositoryFactory();

    public PreferencesRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        // Each cast narrows the Object that get returns; if a binding holds an instance of another
        // type, the cast throws ClassCastException, and a missing binding makes get throw first.
        AppRepository2 appRepository = new AppRepository2(
            (CoroutineScopeHolder) module.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null),
            (AppDispatchers) module.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
            (AppRegistry) module.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
            (SharedPreferences) module.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
            (AssistantHooks) module.get(JvmClassMappingKt.getKotlinClass(AssistantHooks.class), null, null)
        );
        return appRepository;
    }
}
