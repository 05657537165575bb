package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LauncherCheckContinuation(
  private val host: ItemHolderHost
) : suspend (CoroutineScope) -> Unit {
  /** "showapptagsinternal", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
  constructor(host: ItemHolderHost, completion: Continuation<*>?) : this(host)

  override suspend fun invoke(scope: CoroutineScope) {
    host.launcherChecker.launcherCheck()
  }
}

/** The host's diagnostics (the first commit names the command helper so here). */
val ItemHolderHost.launcherChecker: DiagnosticsReporter get() = commandHelper
