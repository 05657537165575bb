/*
 * Koin factory that wraps the scope's ModelSource in a new ModelBuilder on each invocation. The
 * parameters are ignored, and INSTANCE keeps no state between calls.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ModelFactory2 extends Lambda<ModelBuilder>
        implements Function2<Scope, ParametersHolder, ModelBuilder> {
    public static final ModelFactory2 INSTANCE = new ModelFactory2();

    public ModelFactory2() {
        super(2);
    }

    @Override
    public final ModelBuilder invoke(Scope scope, ParametersHolder params) {
        return new ModelBuilder((ModelSource) scope.get(JvmClassMappingKt.getKotlinClass(ModelSource.class), null, null));
    }
}
