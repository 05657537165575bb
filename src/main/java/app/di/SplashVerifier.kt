/*
 * Shows a verification panel whose base animation waits until three seconds have passed since the
 * panel was constructed.
 */
package app.di

import app.di.RemoteConfig as BillingConfig
import app.di.SimpleSheetView as AnimatedPanel
import dralalio.launcher.R
import kotlinx.coroutines.delay

class SplashVerifier(host: CardHost, config: BillingConfig) : AnimatedPanel(
    host, config, 0, R.string.purchase_loading_verification, null, null, true, 116
) {
    val startTime = System.currentTimeMillis()

    override suspend fun runPanelAnimation() {
        // Keep the verification screen visible for at least three seconds
        val elapsed = System.currentTimeMillis() - startTime
        val delayTime = 3000 - elapsed
        // If 3500 ms have elapsed, delayTime is -500 and delay returns immediately.
        delay(delayTime)
        super.runPanelAnimation()
    }
}
