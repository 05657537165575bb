/*
 * Instance provider tied to a scope qualifier. Before any instance work, getOrCreate checks that
 * the requesting context's scope carries the same qualifier as this provider's definition.
 * assertScope looks at the definition's close callback when a scope is given.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopedProvider<T> extends IntProvider<T> {
    @Override
    public final T getOrCreate(ValueTriple instanceContext) {
        // A mismatched qualifier is rejected with an IllegalStateException that names the scope id
        // and the definition, so no instance is opened in the wrong scope.
        if (!BindPolicy.areEqual(((Scope2) instanceContext.scope).scopeQualifier,
                definition.scopeQualifier)) {
            throw new IllegalStateException(("Wrong Scope: trying to open instance for "
                    + ((Scope2) instanceContext.scope).id + " in "
                    + definition).toString());
        }
        final class InstanceCreator extends Lambda implements Function0 {
            public InstanceCreator(ValueTriple context) {
                super(0);
            }

            @Override
            public final Object invoke() {
                ScopedProvider.this.getClass();
                throw null;
            }
        }
        InstanceCreator creator = new InstanceCreator(instanceContext);
        synchronized (this) {
            creator.invoke();
            throw null;
        }
    }

    @Override
    public final void reset() {
        throw null;
    }

    @Override
    public final T getInstance(ValueTriple instanceContext) {
        throw null;
    }

    public final void assertScope(Scope2 scope) {
        if (scope != null) {
            if (definition.callbacks.onClose != null) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Passes null up to IntProvider; the definition read above is inherited from that base class,
     * not set here.
     */
    protected ScopedProvider() {
        super(null);
    }
}
