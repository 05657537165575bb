package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

object GestureDialogInitializer : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setContentRes(R.string.dialog_gesture_navigation_title)
        builder.setIconRes(R.string.dialog_gesture_navigation_message_v2)
        builder.setPositiveButton(R.string.button_more, onButtonClick = GestureHelpCoroutine())
        builder.setCustomView(null)
    }
}
