/*
 * Wraps one decode call as a suspending function of a coroutine scope, so the interceptor's decode
 * step can run as a coroutine body.
 */
package app.di

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ExecuteResultCoroutine(
    val interceptor: EngineInterceptor,
    val fetchResult: Ref.ObjectRef<FetchResult>,
    val componentRegistry: Ref.ObjectRef<ComponentRegistry>,
    val imageRequest: ImageRequest,
    val data: Any,
    val options: Ref.ObjectRef<Options>,
    val eventListener: EventListener,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The refs are read when invoked, not when constructed, so later assignments to them are seen.
     * The cast throws if the fetch result is not a SourceResult.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        interceptor.decode(
            fetchResult.element as SourceResult,
            componentRegistry.element,
            imageRequest,
            data,
            options.element,
            eventListener
        )
}
