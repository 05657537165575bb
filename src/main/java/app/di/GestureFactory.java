/*
 * Builds a GestureRouter for Koin from six bindings looked up in the given scope: the Context,
 * SharedPreferences, SettingsStore, AppRegistry, Clock3 and ProductRepository. Each lookup uses no
 * qualifier and no parameters, and the ParametersHolder passed in is never read, so each of these
 * types must already be bound.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's GestureRouter binding (the special offer loader's lookups, see GestureRouter).
 */
public final class GestureFactory extends Lambda<GestureRouter> implements Function2<Scope, ParametersHolder, GestureRouter> {
    /**
     * One shared instance serves every call, since the lambda keeps no state.
     */
    public static final GestureFactory INSTANCE = new GestureFactory();

    public GestureFactory() {
        super(2);
    }

    @Override
    public final GestureRouter invoke(Scope scope, ParametersHolder parameters) {
        // The arguments are resolved in constructor order; if any binding is missing, the lookup
        // throws and no router is built.
        return new GestureRouter(
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (SettingsStore) scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null),
                (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
                (Clock3) scope.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null),
                (ProductRepository) scope.get(JvmClassMappingKt.getKotlinClass(ProductRepository.class), null, null));
    }
}
