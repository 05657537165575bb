/*
 * Fills an alert sheet for adding a shortcut: a title, the shortcut's icon loaded through the
 * sheet, an explanation naming the shortcut's label and one confirm button.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.AlertDialogBuilder
// The sheet's icon loader: the shortcut's icon in the sheet's context (as BlacklistShortcutLambda's ContextLoader)
import app.di.ContextLoader as FavoriteIconLoader

class AddFavoriteShortcutLambda(
    private val location: LocationSource
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        alertDialogBuilder.setTitle(R.string.app_options_shortcut_add)
        alertDialogBuilder.setIcon(
            false,
            true,
            FavoriteIconLoader(
                location,
                alertDialogBuilder
            )
        )
        // The label is formatted into the string resource, so the text follows the shortcut this
        // lambda was built with.
        alertDialogBuilder.showExplanation(
            alertDialogBuilder.getContext().getString(
                R.string.app_options_also_remove_from_favorites,
                location.shortcutLabel
            )
        )
        alertDialogBuilder.addButton(R.string.button_sure)
        alertDialogBuilder.setDismissAction(null)
    }
}
