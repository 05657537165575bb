package common;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** Makes a view holder's coroutine scope: the main thread with a supervisor job (kotlinx's MainScope). */
public final class ResolverRefs {
    private ResolverRefs() {
    }

    public static ResolverRef createResolverRef() {
        final CoroutineContext context = CoroutineScopeKt.MainScope().getCoroutineContext();
        return new ResolverRef() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return context;
            }
        };
    }
}
