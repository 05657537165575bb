package dralalio.launcher.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Finishes the close animation after a short delay.
class CloseAppAnimationCoroutine(val view: CloseAppAnimationView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        view.finishAnimation()
    }
}
