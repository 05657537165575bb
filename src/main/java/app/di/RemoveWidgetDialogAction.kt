/*
 * Sets up the confirmation dialog for removing one widget. It is titled with the widget's title,
 * loads its icon through a DialogContextLoader for that widget, and has okay and cancel buttons.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

public class RemoveWidgetDialogAction(
    val widget: LauncherWidgetView
) : Function1<DialogBuilder, Unit> {
    override fun invoke(Builder: DialogBuilder): Unit {
        Builder.setTitle(this.widget.title)
        Builder.setIconLoader(false, true, DialogContextLoader(this.widget))
        Builder.setMessage(R.string.dialog_remove_widget)
        Builder.setPositiveButton(R.string.button_okay)
        Builder.setCancelButton()
        return Unit
    }
}
