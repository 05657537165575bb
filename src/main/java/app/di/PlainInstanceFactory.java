/*
 * Koin definition lambda that returns a new PlainInstance on every invocation, taking nothing from
 * the scope or the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PlainInstanceFactory extends Lambda<PlainInstance> implements Function2<Scope, ParametersHolder, PlainInstance> {
    public static final PlainInstanceFactory INSTANCE = new PlainInstanceFactory();

    public PlainInstanceFactory() {
        super(2);
    }

    @Override
    public final PlainInstance invoke(Scope scope, ParametersHolder params) {
        // No scope lookups happen here, so building this type needs no other Koin definition.
        return new PlainInstance();
    }
}
