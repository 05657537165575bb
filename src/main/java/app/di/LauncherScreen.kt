package app.di

import app.HomePresenter
import dralalio.launcher.dialog.BaseDialog

/**
 * The model of the home's resize sheet (ResizeDialog): the sheet that moves the favorites' top padding and sizes
 * the home widgets, built from the services the sheet reads.
 */
class LauncherScreen(
    val payload: BaseDialog.DialogPayload,
    val itemsController: HomePresenter,
    val appLifecycle: AppLifecycle,
    val options: DialogOptions,
    val renderer: Navigator,
) : AbstractCollector() {

    override suspend fun collect(context: DialogHostContext): BaseDialog<out AbstractCollector> =
        ResizeDialog(context, this, payload, itemsController, appLifecycle, options, renderer)

    /**
     * The sheet's done button: the sizes are already applied while dragging, so the sheet closes for good, without
     * bringing back the dialog it replaced (the widget's options pop-up).
     */
    fun onButtonClick() {
        clearPreviousDialog()
    }
}
