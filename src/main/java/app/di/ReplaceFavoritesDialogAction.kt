/*
 * Configures the dialog that asks whether to replace favorites, with a content title, a message,
 * and positive and negative buttons.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

public class ReplaceFavoritesDialogAction(
    val widget: Boolean
) : Function1<DialogBuilder, Unit> {
    override fun invoke(Builder: DialogBuilder): Unit {
        Builder.setContentRes(R.string.dialog_widgets_favorites_replace_title)
        // When widget is true the popup widget text is shown; otherwise the favorites text is
        // shown.
        Builder.setMessage(if (this.widget) R.string.dialog_popup_widget_replace_text else R.string.dialog_widgets_favorites_replace_text)
        Builder.setPositiveButton(R.string.dialog_widgets_favorites_replace_positive)
        Builder.setNegativeButton(R.string.dialog_widgets_favorites_replace_negative)
        return Unit
    }
}
