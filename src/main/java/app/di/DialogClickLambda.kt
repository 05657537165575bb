/*
 * Handles a sheet dialog click by emitting the confirmed flag as the monitor's state.
 */
package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

internal suspend fun dialogClickLambda(
    dialog: SimpleSheetDialog,
    view: View,
    controller: AudioDeviceMonitor,
    confirmed: Boolean,
) {
    controller.emitState(confirmed)
}
