/*
 * Koin definition lambda that resolves the scope's default CollectorConfig binding and wraps it in
 * a new ValueHolder4. The parameters argument is cast but never read.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds a ValueHolder4 around the CollectorConfig registered in the scope.
public final class ValueFactory2 extends Lambda implements Function2 {
    public static final ValueFactory2 INSTANCE = new ValueFactory2();

    public ValueFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope $this$single = (Scope) scope;
        ParametersHolder it = (ParametersHolder) parameters;
        // The CollectorConfig is resolved on each invocation, so the holder gets whatever instance
        // the scope binds at that moment.
        return new ValueHolder4((CollectorConfig) $this$single.get(JvmClassMappingKt.getKotlinClass(CollectorConfig.class), null, null));
    }
}
