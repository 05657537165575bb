/*
 * Supplies a Koin definition that builds a ContextHolder around the Context resolved from the
 * calling scope, as a stateless two-argument Kotlin function shared through one static instance.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextHolderProvider extends Lambda<ContextHolder> implements Function2<Scope, ParametersHolder, ContextHolder> {
    public static final ContextHolderProvider INSTANCE = new ContextHolderProvider();

    public ContextHolderProvider() {
        super(2);
    }

    @Override
    public ContextHolder invoke(Scope single, ParametersHolder parameters) {
        // Koin throws here if the scope has no Context definition.
        return new ContextHolder((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
