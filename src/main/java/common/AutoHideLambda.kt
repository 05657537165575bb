package common

import dralalio.launcher.ui.ImmersiveActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The auto-hide countdown of an immersive activity: once the system bars have shown, they go
 * again after a short while unless the countdown is cancelled first.
 */
class AutoHideLambda(
    private val activity: ImmersiveActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(AUTO_HIDE_DELAY_MS)
        activity.setFullscreen(true, false)
    }

    private companion object {
        const val AUTO_HIDE_DELAY_MS = 3000L
    }
}
