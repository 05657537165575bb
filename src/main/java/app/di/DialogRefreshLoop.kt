/*
 * Picks a hidden or visible state from the resolved target's enabled flag, sends the activity
 * home, then stores that state.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DialogRefreshLoop(private val screen: FeaturesScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no target, nothing is sent home or saved.
        val source = screen.summaryProvider.resolveFolderTarget() ?: return
        val state = when (source.isEnabled()) {
            false -> screen.stateFactory.hiddenState()
            true -> screen.stateFactory.visibleState()
        }
        screen.activityHolder.awaitActivity().get()?.goHome()
        delay(200)
        screen.stateStore.saveState(source, state)
    }
}
