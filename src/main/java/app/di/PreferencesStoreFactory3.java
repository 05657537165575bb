/*
 * Koin factory lambda that constructs a PrefsStore from a Context, a CoroutineScope and
 * SharedPreferences, all resolved from the calling scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStoreFactory3 extends Lambda implements Function2 {
    public static final PreferencesStoreFactory3 INSTANCE = new PreferencesStoreFactory3();

    public PreferencesStoreFactory3() {
        // Arity 2 matches the Scope and ParametersHolder passed to invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Arguments follow the PrefsStore constructor order; if any of the three types has no
        // binding, Koin's get throws and no PrefsStore is built.
        return new PrefsStore((Context) scope2.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (CoroutineScope) scope2.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (SharedPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null));
    }
}
