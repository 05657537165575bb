/*
 * Has the shape of a Koin definition. It resolves six dependencies, ending with the Android
 * SharedPreferences, and builds a new LauncherPreferences from them on each call.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

// Resolves each dependency from the scope and builds a LauncherPreferences.
public final class PreferencesFactory3
        extends Lambda
        implements Function2 {
    public static final PreferencesFactory3 INSTANCE = new PreferencesFactory3();

    public PreferencesFactory3() {
        // Arity two, matching the two arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // The lookups run left to right in constructor order: ShortcutStore, UserHandleHelper,
        // CoroutineScopeHolder, CacheStore4, ModelApi, then SharedPreferences. Each one needs a
        // default, unqualified definition in the scope, or the call throws before
        // LauncherPreferences is constructed.
        return new LauncherPreferences((ShortcutStore) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null), (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null), (CoroutineScopeHolder) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null), (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null), (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null), (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null));
    }
}
