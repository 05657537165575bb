package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's Clock binding (see Clock: nothing calls a member of it).
 */
public final class ClockFactory extends Lambda<Clock> implements Function2<Scope, ParametersHolder, Clock> {
    public static final ClockFactory INSTANCE = new ClockFactory();

    public ClockFactory() {
        super(2);
    }

    @Override
    public final Clock invoke(Scope scope, ParametersHolder parameters) {
        return new Clock();
    }
}
