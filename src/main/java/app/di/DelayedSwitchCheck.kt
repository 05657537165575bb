/*
 * Suspends for 800 milliseconds, then turns on the switch with id compound_button inside the given
 * view.
 */
package app.di

import android.view.View
import dralalio.launcher.R
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.delay

class DelayedSwitchCheck(
    private val view: View,
) {
    suspend operator fun invoke() {
        delay(timeMillis = 800)
        // The switch must exist under this view, or this line throws.
        view.findViewById<SwitchMaterial>(R.id.compound_button).isChecked = true
    }
}
