/*
 * Coroutine block that reports a failed shortcut operation to the handler's item repository again,
 * passing the stored location source and exception with retry enabled.
 */
package app.di

import dralalio.launcher.shortcut.NougatShortcutOpException
import kotlinx.coroutines.CoroutineScope

internal class ShortcutRetryContinuation(
  private val handler: ShortcutActionHandler,
  private val locationSource: LocationSource,
  private val exception: NougatShortcutOpException
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    handler.itemRepository.onShortcutError(locationSource, exception, retry = true)
  }
}
