/*
 * Builds a ContextDialogs for the Koin container from a Context, an ItemInfo.Payload and an
 * ActivityInfoResolver, each pulled from the invoking scope by type alone.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import app.ItemInfo;

public final class ContextDialogsFactory extends Lambda
        implements Function2 {
    public static final ContextDialogsFactory INSTANCE = new ContextDialogsFactory();

    public ContextDialogsFactory() {
        // Arity 2 matches invoke, which receives the resolving Scope and the call's
        // ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ContextDialogs((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (ItemInfo.Payload) single.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null), (ActivityInfoResolver) single.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null));
    }
}
