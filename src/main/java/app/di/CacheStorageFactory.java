/*
 * Koin factory for a LocaleTracker. invoke casts its first argument to the Koin Scope and resolves
 * Context, SharedPreferences, CoroutineScope and ImageLoader from it by Kotlin class, with no
 * qualifier or parameters. It passes them to the constructor in that order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheStorageFactory extends Lambda implements Function2 {
    /**
     * The lambda has no fields, so this one instance can be registered and reused for every
     * resolution.
     */
    public static final CacheStorageFactory INSTANCE = new
            CacheStorageFactory();

    public CacheStorageFactory() {
        // An arity of 2 matches the (scope, parameters) shape of Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        return new LocaleTracker((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (ImageLoader) scope.get(JvmClassMappingKt.getKotlinClass(ImageLoader.class), null, null));
    }
}
