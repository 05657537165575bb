package app.di

import app.Dispatcher2
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog behind the MIUI 12 full screen gestures card ("More"): what the card says, with the
 * gesture navigation help article behind its button (GestureHelpCoroutine, as GestureDialogInitializer's
 * dialog). Once it is shown the card is done: the launcher's flags get the card's bit (4096).
 */
class GestureHelp(private val launcherState: Dispatcher2) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setContentRes(R.string.dialog_gesture_navigation_title)
        // The message: no links, not selectable
        builder.setIconRes(R.string.dialog_xiaomi_gesture_navigation_summary, false, false)
        // The button: keeps the previous dialog and the back stack, closes on press
        builder.setImageRes(R.string.button_more, 0, false, false, true, GestureHelpCoroutine())
        builder.setCustomView(null)
        launcherState.setFlag(true, 4096L)
    }
}
