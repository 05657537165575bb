package app.di

import kotlinx.coroutines.CoroutineScope

/**
 * The features page's "music apps" row: asks for the nearby-devices permission where it is needed and
 * opens the music apps page of the home list ([AudioDeviceMonitor.emitState]).
 */
class EditMediaAction(
    private val media: AudioDeviceMonitor,
    private val connected: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        media.emitState(connected)
    }
}
