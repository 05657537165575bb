/*
 * Sets the switch's checked state after an 800 ms suspending delay.
 */
package app.di

import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.delay

suspend fun delayedSwitchSuspend(switchRef: SwitchMaterial, checked: Boolean) {
    delay(800)
    switchRef.isChecked = checked
}
