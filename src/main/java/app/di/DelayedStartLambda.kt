package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun DelayedStartLambda(owner: ItemHolderHost) {
    owner.repository.showInstallSource()
    owner.commandHelper.checkInvalidIcons()
}

/** "iconpackinfo", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
class DelayedStartLambda(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DelayedStartLambda(host)
}
