/*
 * Creates a new SoundEffectPlayer from the controller's context on each call and ignores the
 * scope.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class ConfettiCleanup(
    val controller: ArcadeGameController,
) : suspend (CoroutineScope) -> SoundEffectPlayer {
    override suspend fun invoke(scope: CoroutineScope): SoundEffectPlayer {
        return SoundEffectPlayer(controller.context)
    }
}
