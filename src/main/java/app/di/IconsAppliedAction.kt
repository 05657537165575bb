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
        dialog.setDrawableProvider(true, true, SetupPenToolIcon(R.drawable.ic_pen_tool, repository))
        dialog.setMessage(
            dialog.context.resources.getQuantityString(
                R.plurals.icon_assistant_icons_applied_title, count, count
            )
        )
        dialog.addExplanation(R.string.icon_assistant_icons_applied_message)
        dialog.setTag("ICON_PACK")
        dialog.addButton(R.string.button_great)
        dialog.addButtonWithAction(R.string.review_changes, ReviewChangesAction(repository, viewModel))
        dialog.show().isCancelable = true
    }
}
