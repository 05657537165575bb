package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.di.ItemHolderHost as MediaListCoordinator

/**
 * Only writes the command helper's usage report.
 */
suspend fun refreshJob(mediaListCoordinator: MediaListCoordinator) {
    mediaListCoordinator.commandHelper.dumpUsageReport()
}

/** "dumpusageinternal", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
class RefreshJob(private val host: MediaListCoordinator, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshJob(host)
}
