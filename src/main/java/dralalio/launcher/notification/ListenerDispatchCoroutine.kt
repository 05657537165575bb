package dralalio.launcher.notification

import app.di.AppKey
import kotlinx.coroutines.CoroutineScope

class ListenerDispatchCoroutine(private val key: AppKey) : suspend (CoroutineScope) -> Unit {
    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        // if the listener is around, dispatch to it
        NotificationListener.getInstance()?.refilterGroup(key)
    }
}
