package app.di

import app.HomePresenter
import dralalio.launcher.dialog.BaseDialog

/**
 * The model of the home's resize sheet (ResizeDialog): the sheet that moves the favorites' top padding and sizes
 * the home widgets, built from the services the sheet reads (its arguments under the names DelayedDialogCoroutine
 * gives them: the payload, the home presenter, the app lifecycle, the dialog options and the renderer).
 */
class LauncherScreen(
    val mode: BaseDialog.DialogPayload,
    val overlay: HomePresenter,
    val title: AppLifecycle,
    val icon: DialogOptions,
    val action: Navigator,
) : AbstractCollector() {

    override suspend fun collect(context: DialogHostContext): BaseDialog<out AbstractCollector> =
        ResizeDialog(context, this, mode, overlay, title, icon, action)

    /**
     * The sheet's done button: the sizes are already applied while dragging, so the sheet closes for good, without
     * bringing back the dialog it replaced (the widget's options pop-up).
     */
    fun onButtonClick() {
        clearPreviousDialog()
    }
}
