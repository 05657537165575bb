/*
 * Koin definition function that builds a PreferencesRepository from a CoroutineScope, the Android
 * SharedPreferences and a Navigator, each looked up in the given scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

// Builds a PreferencesRepository from dependencies resolved in the given scope.
public final class PreferencesServiceDefinition extends Lambda implements Function2 {
    public static final PreferencesServiceDefinition INSTANCE = new PreferencesServiceDefinition();

    public PreferencesServiceDefinition() {
        // Arity 2 matches the Scope and ParametersHolder pair that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // SharedPreferences is looked up the same way as the app's own types, so the scope must
        // hold a binding for it or the call fails before construction.
        return new PreferencesRepository(
                (CoroutineScope) ctx.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (SharedPreferences) ctx.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (Navigator) ctx.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null));
    }
}
