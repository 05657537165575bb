/*
 * Wraps a monitor and flag as a suspend dialog-and-view callback, which ignores both arguments and
 * calls emitState.
 */
package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

class ActionInvoker(
    private val action: AudioDeviceMonitor,
    private val enabled: Boolean
) : suspend (SimpleSheetDialog, View) -> Unit {

    override suspend fun invoke(p1: SimpleSheetDialog, p2: View) {
        AudioDeviceMonitor.emitState(action, enabled)
    }
}
