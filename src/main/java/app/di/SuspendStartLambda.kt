package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend inline fun YearInReviewCoordinator.startAppOpen() =
    repositoryFactory
        .create(cadenceRepository)
        .processAppOpen(useCase, appShortcutsViewModel)

/** The new-year route (DeepLinkHandler): this year's phone use, then its usage cards ([startAppOpen]). */
class SuspendStartLambda(private val links: DeepLinkHandler, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = links.startAppOpen()
}
