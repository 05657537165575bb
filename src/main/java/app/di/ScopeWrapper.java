package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * The initializer of the Lazy that LazyWrapperFactory binds: it hands out the scope the definition
 * ran in when the Lazy is first read.
 */
public final class ScopeWrapper extends Lambda implements Function0 {
    public final Scope scope;

    public ScopeWrapper(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return scope;
    }
}
