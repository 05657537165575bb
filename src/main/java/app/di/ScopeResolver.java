/*
 * On each invoke, fetches a QueueTracker from Koin. An owner that is a KoinScopeComponent is asked
 * through its own scope, and any other KoinComponent through the Koin root scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ScopeResolver extends Lambda implements Function0 {
    public final KoinComponent owner;

    public ScopeResolver(KoinComponent koinAware) {
        super(0);
        this.owner = koinAware;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinAware = this.owner;
        // No qualifier and no parameters are passed, so the unqualified definition is resolved.
        return (koinAware instanceof KoinScopeComponent ? ((KoinScopeComponent) koinAware).getScope() : koinAware.getKoin().getScopeRegistry().getRootScope())
                .get(JvmClassMappingKt.getKotlinClass(QueueTracker.class), null, null);
    }
}
