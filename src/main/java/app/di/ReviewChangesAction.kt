package app.di

import android.view.View
import app.DataRepository
import app.HomePresenter
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The "Review changes" button of the dialog that tells how many icons the icon assistant applied
 * (IconsAppliedAction): it opens the icon editing prompt on the home screen, as the icon pack
 * sheet's "Edit icons" row does (DataRepository.showAutoRestoreOptions).
 */
class ReviewChangesAction(
    private val repository: DataRepository,
    private val viewModel: HomePresenter
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        repository.showAutoRestoreOptions(viewModel)
    }
}
