/*
 * Builds a new WidgetHolder each time the container invokes it. It ignores both the scope and the
 * parameters it is given, and the shared INSTANCE can serve as the definition.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's WidgetHolder binding (see WidgetHolder: nothing looks it up).
 */
public final class WidgetHolderFactory extends Lambda<WidgetHolder> implements Function2<Scope, ParametersHolder, WidgetHolder> {
    public static final WidgetHolderFactory INSTANCE = new WidgetHolderFactory();

    public WidgetHolderFactory() {
        // Arity 2 matches invoke's two arguments.
        super(2);
    }

    @Override
    public final WidgetHolder invoke(Scope scope, ParametersHolder parameters) {
        return new WidgetHolder();
    }
}
