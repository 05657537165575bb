/*
 * Marks the receiver SuggestionSearchItem's custom icon as changed, then launches SetCustomIconJob
 * for the entry on historyStore.
 */
package app.di

import kotlinx.coroutines.launch

/** Bound reference to `SuggestionSearchItem.setCustomIcon`. */
class SetCustomIconReference(
    private val receiver: Any?,
) : (CustomIconEntry) -> Unit {
    override fun invoke(entry: CustomIconEntry) {
        // Any receiver that is not a SuggestionSearchItem makes this cast throw.
        val host = receiver as SuggestionSearchItem
        host.isCustomIconChanged = true
        val block = SetCustomIconJob(host, entry)
        host.historyStore.launch(block = block)
    }
}
