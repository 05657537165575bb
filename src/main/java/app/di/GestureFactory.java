package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's GestureRouter binding (see GestureRouter: nothing calls a member of it).
 */
public final class GestureFactory extends Lambda<GestureRouter> implements Function2<Scope, ParametersHolder, GestureRouter> {
    public static final GestureFactory INSTANCE = new GestureFactory();

    public GestureFactory() {
        super(2);
    }

    @Override
    public final GestureRouter invoke(Scope scope, ParametersHolder parameters) {
        return new GestureRouter();
    }
}
