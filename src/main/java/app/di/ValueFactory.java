/*
 * Koin definition lambda that returns a new ValueHolder5 on each invocation. It reads neither the
 * scope nor the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's ValueHolder5 binding (see ValueHolder5: nothing looks it up).
 */
public final class ValueFactory extends Lambda<ValueHolder5> implements Function2<Scope, ParametersHolder, ValueHolder5> {
    public static final ValueFactory INSTANCE = new ValueFactory();

    public ValueFactory() {
        // Arity 2 is for the Scope and ParametersHolder arguments of Function2.
        super(2);
    }

    @Override
    public final ValueHolder5 invoke(Scope scope, ParametersHolder parameters) {
        return new ValueHolder5();
    }
}
