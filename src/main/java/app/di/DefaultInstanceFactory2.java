/*
 * Creates a fresh DefaultConfig on each invoke and takes nothing from the scope or the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DefaultInstanceFactory2 extends Lambda implements Function2 {
    public static final DefaultInstanceFactory2 INSTANCE = new DefaultInstanceFactory2();

    public DefaultInstanceFactory2() {
        // Arity 2 fits Koin's (Scope, ParametersHolder) definition signature.
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        return new DefaultConfig();
    }
}
