/*
 * Suspends until the service's callbacks stop, then loads the cache store.
 */
package app.di

internal suspend fun lifecycleCallbacksLambda(service: LauncherService) {
    val callbacks = service.callbacksHolder.requireValue()
    callbacks.awaitStop()
    service.cacheStore.load()
}
