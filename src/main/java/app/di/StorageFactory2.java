/*
 * Koin factory lambda that builds a StorageBackend from a Context, SharedPreferences, an
 * AnalyticsTracker and the AppRegistry resolved in the calling scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageFactory2 extends Lambda implements Function2 {
    public static final StorageFactory2 INSTANCE = new StorageFactory2();

    public StorageFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Each lookup keys on the Kotlin class from getKotlinClass with no qualifier, so only the
        // unnamed binding of each type matches. The result is cast to the constructor's parameter
        // type in the order the constructor expects.
        return new StorageBackend((Context) scope2.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (SharedPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (AnalyticsTracker) scope2.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null), (AppRegistry) scope2.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null));
    }
}
