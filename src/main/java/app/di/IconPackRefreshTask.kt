/*
 * Runs as a coroutine body that reacts to an icon-pack choice. It compares the current value in
 * packageFlow with target, and then either hands the choice back to the repository or refreshes
 * the icons in place. When the two differ, the pending dialog action is cleared and
 * repository.isFlagEnabled receives request.value. When they match, icons are replaced with
 * RestoreMode.ONLY_REFRESH, and for the two special targets request.value is first installed as
 * the pack.
 */
package app.di

import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.pendingAction
import app.DataRepository
import app.HomePresenter
import app.di.IconRestorer.RestoreMode
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class IconPackRefreshTask(
    private val packageFlow: AtomicReference<String>,
    private val target: String?,
    private val repository: DataRepository,
    private val state: SurveyDialogs<DataRepository.DialogAction>,
    private val owner: HomePresenter,
    private val request: DataRepository.DialogAction.ResultWrapper
) : suspend (CoroutineScope) -> Unit {

    // The sheet's selection callback launches it on the repository's scope
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val mode = RestoreMode.ONLY_REFRESH
        // A mismatch ends the method here in every case. The "~dots~" guard returns before
        // pendingAction is cleared, so a disabled dots setting leaves that action in place.
        if (packageFlow.get() != target) {
            when (target) {
                "~dots~" -> {
                    if (!repository.iconPackSettings.isDotsEnabled()) {
                        return
                    }
                }

                "~nld~" -> {
                    repository.iconPackSettings.saveSettings()
                }

                else -> {}
            }
            state.pendingAction = null
            repository.isFlagEnabled(owner, request.value)
            return
        }

        // This target refreshes without changing the pack source; any other target not matched
        // below does nothing.
        if (target == "ginlemon.iconpackstudio.exported") {
            repository.replaceIcons(owner, mode)
            return
        }
        when (target) {
            "~dots~" -> {
                if (repository.iconPackSettings.isDotsEnabled()) {
                    applyIconSettings(mode)
                }
            }

            "~nld~" -> {
                repository.iconPackSettings.saveSettings()
                applyIconSettings(mode)
            }

            else -> {}
        }
    }

    private suspend fun applyIconSettings(mode: RestoreMode) {
        // The pack source is set before replaceIcons runs, so the refresh sees request.value.
        repository.iconPackSource.setIconPack(null)
        repository.iconPackSource.setIconPack(request.value)
        repository.replaceIcons(owner, mode)
    }
}
