/*
 * Koin definition callback that builds an IconSizeManager from five dependencies resolved in its
 * scope, including the app's SharedPreferences and a CallbackHolder.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.core.CallbackHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds an IconSizeManager from the dependencies resolved in the given scope.
public final class PreferencesStoreFactory2 extends Lambda implements Function2 {
    public static final PreferencesStoreFactory2 INSTANCE = new PreferencesStoreFactory2();
    public PreferencesStoreFactory2() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // The five lookups run left to right, Context first and CallbackHolder last, each with no
        // qualifier, so only one unqualified SharedPreferences definition can be supplied here; if
        // any lookup throws, nothing earlier is undone and IconSizeManager is not built.
        return new IconSizeManager((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (SharedPreferences) single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (UserHandleHelper) single.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null), (CoroutineScopeHolder) single.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null), (CallbackHolder) single.get(JvmClassMappingKt.getKotlinClass(CallbackHolder.class), null, null));
    }
}
