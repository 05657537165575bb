/*
 * Produces an IconPackManager by pulling a Context, SharedPreferences, PageLoader,
 * AnalyticsTracker2, Serializer and CallbackHolder from the Koin Scope passed to invoke. The
 * ParametersHolder argument is cast but never read. Each lookup uses a null qualifier and runs in
 * constructor order, and Koin throws on the first type it cannot resolve.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.core.CallbackHolder;

public final class SettingsFactory2 extends Lambda implements Function2 {
    public static final SettingsFactory2 INSTANCE = new SettingsFactory2();
    
    public SettingsFactory2() {
        // Arity 2 for the Kotlin Lambda base, matching the two arguments of invoke.
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Each call builds a fresh IconPackManager.
        return new IconPackManager(
            (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
            (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
            (PageLoader) scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null),
            (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
            (Serializer) scope.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null),
            (CallbackHolder) scope.get(JvmClassMappingKt.getKotlinClass(CallbackHolder.class), null, null)
        );
    }
}
