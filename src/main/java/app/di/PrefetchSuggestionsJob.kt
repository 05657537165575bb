/*
 * Runs the repository's command helper license check when invoked within a coroutine scope.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class PrefetchSuggestionsJob(private val repository: ItemHolderHost) {
    suspend operator fun CoroutineScope.invoke() {
        repository.commandHelper.runLicenseCheck()
    }
}
