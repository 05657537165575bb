/*
 * Constructs an ApiClient from a Context, a kotlinx.serialization Json instance and a CacheStore,
 * each resolved by type from the invoking Koin scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import kotlinx.serialization.json.Json;

public final class ViewFactory extends Lambda
        implements Function2 {
    public static final ViewFactory INSTANCE = new ViewFactory();

    public ViewFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // The Json instance comes from the container rather than being built here, so its
        // configuration is set wherever Json is defined.
        return new ApiClient((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (Json) single.get(JvmClassMappingKt.getKotlinClass(Json.class), null, null), (CacheStore) single.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null));
    }
}
