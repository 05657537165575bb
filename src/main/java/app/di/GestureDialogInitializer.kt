package app.di

import dralalio.launcher.R
import android.view.View
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

object GestureDialogInitializer : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setContentRes(R.string.dialog_gesture_navigation_title)
        builder.setIconRes(R.string.dialog_gesture_navigation_message_v2)
        builder.setPositiveButton(R.string.button_more, onButtonClick = GestureHelpCoroutine())
        builder.setCustomView(null)
    }
}

// The message (DialogBuilder.setIconRes with its defaults: no links, not selectable)
private fun DialogBuilder.setIconRes(messageRes: Int) = setIconRes(messageRes, false, false)

// The positive button (DialogBuilder.setImageRes with its defaults: keeps the previous dialog and
// the back stack, closes on press) and its action
private fun DialogBuilder.setPositiveButton(
    textRes: Int,
    onButtonClick: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>
) = setImageRes(textRes, 0, false, false, true, onButtonClick)
