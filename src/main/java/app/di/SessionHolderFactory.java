/*
 * Koin definition that makes a new, empty SessionHolder each time it runs, using neither the scope
 * nor the parameters it is handed.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's SessionHolder binding (see SessionHolder: nothing looks it up).
 */
public final class SessionHolderFactory extends Lambda<SessionHolder> implements Function2<Scope, ParametersHolder, SessionHolder> {
    public static final SessionHolderFactory INSTANCE = new SessionHolderFactory();

    public SessionHolderFactory() {
        super(2);
    }

    @Override
    public final SessionHolder invoke(Scope scope, ParametersHolder parameters) {
        // Each resolution gets a fresh instance; the object holds no state, so instances never
        // differ.
        return new SessionHolder();
    }
}
