package app.di

import android.view.View
import app.DataRepository
import app.ItemInfo
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The "use icon pack icon" button of the "use the pack's icon?" dialog (IconPackDialogAction): the
 * item's icon becomes the chosen pack's icon for it ([request]), stored as its custom icon by the
 * icon loader. [completion] is the compiled lambda's continuation slot, unused (callers pass null).
 */
class ApplyIconAction(
    private val repository: DataRepository,
    private val item: ItemInfo,
    private val request: ActivityIconRequest,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (SimpleSheetDialog, View) -> Unit {

    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        repository.loaderHolder.resetIcon(item, request)
    }
}
