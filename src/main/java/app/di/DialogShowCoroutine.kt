/*
 * When invoked, asks DialogHost to create a view model for the held dialogHost, passing a
 * DialogOption built from title and message.
 */
package app.di

import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope

class DialogShowCoroutine(
    private val dialogHost: DialogHost,
    private val title: String,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DialogHost.createViewModelFor(dialogHost, DialogOption(title, message))
    }
}
