/*
 * Fills an alert sheet for hiding a shortcut from the app list: a title, the shortcut's icon
 * loaded in the sheet's context, a summary naming the shortcut and a button.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.AlertDialogBuilder

class BlacklistShortcutLambda(
    private val location: LocationSource
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        alertDialogBuilder.setTitle(R.string.app_options_app_list_blacklist_add_shortcut)
        alertDialogBuilder.setIcon(
            false,
            true,
            ContextLoader(
                location,
                alertDialogBuilder
            )
        )
        alertDialogBuilder.showExplanation(
            alertDialogBuilder.getContext().getString(
                R.string.app_options_remove_from_app_list_summary,
                location.shortcutLabel
            )
        )
        // The button reuses the title string, so the action reads the same as the heading.
        alertDialogBuilder.addButton(R.string.app_options_app_list_blacklist_add_shortcut)
        alertDialogBuilder.setDismissAction(null)
    }
}
