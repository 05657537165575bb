package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.di.ItemHolderHost as SecretCommandHandler

internal class StartupDelayTask(private val host: SecretCommandHandler) : suspend (CoroutineScope) -> Unit {
    /** "analyticsid", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
    constructor(host: SecretCommandHandler, completion: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Only shows the analytics dialog; nothing here waits or delays.
     */
    suspend operator fun invoke() {
        host.commandHelper.showAnalyticsDialog()
    }
}
