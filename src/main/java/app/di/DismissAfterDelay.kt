/*
 * After a one-millisecond suspension, vibrates through the owner's rotation helper, but only when
 * constructed with enabled set.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DismissAfterDelay(private val enabled: Boolean, private val owner: FeaturesScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1)
        if (enabled) {
            owner.rotationHelper.vibrate()
        }
    }
}
