package app.di

import kotlinx.coroutines.CoroutineScope

internal class LauncherCheckContinuation(
  private val host: ItemHolderHost
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    host.launcherChecker.launcherCheck()
  }
}
