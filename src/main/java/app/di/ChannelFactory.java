/*
 * A Koin definition that returns a new, empty ChannelHolder on each invocation and ignores its
 * scope and parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's ChannelHolder binding (see ChannelHolder: nothing looks it up).
 */
public final class ChannelFactory extends Lambda<ChannelHolder> implements Function2<Scope, ParametersHolder, ChannelHolder> {
    public static final ChannelFactory INSTANCE = new ChannelFactory();

    public ChannelFactory() {
        // The arity of 2 matches Function2's two arguments.
        super(2);
    }

    @Override
    public final ChannelHolder invoke(Scope scope, ParametersHolder parameters) {
        return new ChannelHolder();
    }
}
