package app.di

import kotlinx.coroutines.CoroutineScope

/** UserDataManager's account calls: the device id and key the session token is checked against. */
class LoadDeviceInfoLambda(
    val sessionConfig: ClockSource,
) : suspend (CoroutineScope) -> KeyProvider {
    override suspend fun invoke(scope: CoroutineScope): KeyProvider =
        ImportEnvironment.create(sessionConfig.context, sessionConfig.prefs)
}
