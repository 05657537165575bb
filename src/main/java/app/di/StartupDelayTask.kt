package app.di

import kotlin.coroutines.Continuation
import app.di.ItemHolderHost as SecretCommandHandler

internal class StartupDelayTask(private val host: SecretCommandHandler) {
    /** "analyticsid", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
    constructor(host: SecretCommandHandler, completion: Continuation<*>?) : this(host)

    /**
     * Only shows the analytics dialog; nothing here waits or delays.
     */
    suspend operator fun invoke() {
        host.commandHelper.showAnalyticsDialog()
    }
}
