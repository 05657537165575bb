package app.di

import androidx.dynamicanimation.animation.SpringAnimation
import kotlin.coroutines.suspendCoroutine

// Waits until a running spring comes to rest (or is cancelled); returns at once when it isn't running.
suspend fun SpringAnimation.awaitSettle() {
    if (isRunning) {
        suspendCoroutine<Unit> { continuation ->
            addEndListener(ResumeOnEndListener(this, continuation))
        }
    }
}
