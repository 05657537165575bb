/*
 * Constructs a ResourceResolver from an IconTileFactory and a Context, both resolved from the Koin
 * scope with no qualifier or parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class WorkerFactory extends Lambda implements Function2 {
    public static final WorkerFactory INSTANCE = new WorkerFactory();

    public WorkerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        // IconTileFactory is resolved before Context, matching the constructor's parameter order,
        // and a fresh ResourceResolver is returned on every call.
        return new ResourceResolver((IconTileFactory) $this$single.get(JvmClassMappingKt.getKotlinClass(IconTileFactory.class), null, null), (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
