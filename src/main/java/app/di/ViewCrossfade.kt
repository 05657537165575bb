/*
 * Suspends 800 ms, pulses the outgoing view, then pulses the incoming view 300 ms later.
 */
package app.di

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun crossfadeViews(
    outgoing: View,
    incoming: View,
) {
    delay(800)
    ViewAnimations.pulse(outgoing)
    delay(300)
    ViewAnimations.pulse(incoming)
}
