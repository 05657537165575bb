/*
 * Sets up a dialog that reports how many icons the icon assistant applied, with a pen icon, a
 * plural title, and buttons to accept or review the changes.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import app.DataRepository
import app.HomePresenter

class IconsAppliedAction(
    val repository: DataRepository,
    val count: Int,
    val viewModel: HomePresenter
) : (DialogBuilder) -> Unit {

    override fun invoke(dialog: DialogBuilder) {
        dialog.setIconLoader(true, true) { context -> repository.createStyledDrawable(context, R.drawable.ic_pen_tool) }
        // The count both chooses the plural form and fills the placeholder. For example, 5 gives
        // the plural title showing 5.
        dialog.setTitle(
            title = dialog.context.resources.getQuantityString(
                R.plurals.icon_assistant_icons_applied_title, count, count
            )
        )
        dialog.setMessage(R.string.icon_assistant_icons_applied_message)
        dialog.setTag("ICON_PACK")
        dialog.setPositiveButton(R.string.button_great)
        // Only the negative button carries an action, and it runs ReviewChangesAction with the
        // repository and presenter.
        dialog.setNegativeButton(R.string.review_changes, action = ReviewChangesAction(repository, viewModel))
        dialog.setCancelable(true)
    }
}
