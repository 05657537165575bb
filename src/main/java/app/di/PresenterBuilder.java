/*
 * Koin definition that returns a new, empty PresenterHolder on each invoke and takes nothing from
 * the scope or its parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's PresenterHolder binding (see PresenterHolder: nothing looks it up).
 */
public final class PresenterBuilder extends Lambda<PresenterHolder> implements Function2<Scope, ParametersHolder, PresenterHolder> {
    /**
     * The definition holds no state, so one instance is shared.
     */
    public static final PresenterBuilder INSTANCE = new PresenterBuilder();

    public PresenterBuilder() {
        super(2);
    }

    @Override
    public final PresenterHolder invoke(Scope scope, ParametersHolder parameters) {
        // Nothing is resolved here, so this definition cannot fail on a missing binding.
        return new PresenterHolder();
    }
}
