/*
 * Builds a shortcut request from the intent, sends it through the host's dispatcher and hands the
 * result to the event bus's shortcut state; a ShortcutCreationException ends the call without
 * reporting anything.
 */
package app.di

import android.content.Intent
import dralalio.launcher.shortcut.ShortcutCreationException

class ShortcutLauncher (
        private val host: NougatShortcutController,
        private val intent: Intent) {

    suspend fun launch() = try {
        val request = ShortcutRequest(intent, true, host)
        val result = host.dispatcher.request(11, request)
        host.eventBus.shortcutState().onShortcutResult(result)
    }
    catch (e: ShortcutCreationException) {
        // A shortcut that cannot be created is ignored
    }

}

// The shortcut is stored inside one of the model's transactions (task 11, as the host's other legacy
// shortcut insert runs it)
private suspend fun <T> ModelApi.request(taskId: Int, block: (ModelApi.Editor) -> T): T =
    applyTransaction(taskId, block)

// The feed a shortcut installed by an app joins: the home screen's favourites (Navigator.favorites)
private fun Navigator.shortcutState(): Feed = favorites()

// The new shortcut is placed on the home screen after the favourites already there (Feed.add)
private fun Feed.onShortcutResult(shortcut: LocationSource) = add(shortcut)
