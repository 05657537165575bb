package common;

import kotlinx.coroutines.CoroutineScope;

/** A view holder's coroutine scope: the work started for what it shows (ResolverRefs.createResolverRef). */
public interface ResolverRef extends CoroutineScope {
}
