/*
 * Checks actions.mostUsed.spanX against actions.blacklist inside a coroutine and passes any
 * WidgetCreationException to the error reporter instead of letting it escape.
 */
package app.di

import dralalio.launcher.widget.WidgetCreationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShortcutSyncJob(
    val actions: AppActionBuilder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ShortcutSyncJob(actions, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh job through create and runs it.
     */
    @Suppress("HasPlatformType")
    override suspend operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as ShortcutSyncJob).invokeSuspend(Unit)

    override suspend fun invokeSuspend(result: Any?): Any {
        // Only WidgetCreationException is caught; any other exception from check still reaches the
        // caller.
        try {
            actions.blacklist.check(actions.mostUsed.spanX)
        } catch (exception: WidgetCreationException) {
            actions.errorReporter.report(exception, null)
        }
        return Unit
    }
}
