/*
 * Shows a bottom sheet with a recycler list of survey items, an optional small image and a
 * selection callback that stores the checked keys on the owning SurveyDialogs. With
 * closeOnSelection, the first selection locks out further ones and launches a close job in
 * workScope. Lists with async icons that have no preset start with dragging disabled and adapter
 * mode 1, then switch to mode 2 after a short delay.
 */
package dralalio.launcher.dialog

import android.view.View
import android.widget.ImageView
import app.di.DialogHostContext
import app.di.GradientColorCache
import dralalio.launcher.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ImagePickerItem<ItemId>(
    hk: DialogHostContext,
    dialog: SurveyDialogs<ItemId>,
    payload: BaseDialog.DialogPayload,
    result: (SurveyDialogs.BuilderResult<ItemId>),
): RecyclerSheetDialog<SurveyDialogs<ItemId>>(hk, dialog, payload, result.title, result.showProBadge) {
    private val state = result

    /**
     * This flag is never reset here, so once a close is launched every later selection is ignored.
     */
    private var isLoading = false

    /**
     * LazyThreadSafetyMode.NONE does no synchronization, so first access must come from a single
     * thread.
     */
    @JvmField val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { GradientColorCache(state.gradientDrawableCount) }

    open val adapter = SheetAdapter(
        this,
        result.items,
        { show() },
        { selection ->
            // Ignore further selections once closing has started.
            if (!isLoading) {
                @Suppress("UNCHECKED_CAST")
                dialog.selectedItems = SurveyDialogs.collectCheckedKeys(selection) as Collection<ItemId>
                // Only the first selection sets the pending flag; it is never cleared here.
                if (!dialog.selectionPending) {
                    dialog.selectionPending = true
                }
                // Close after a selection only when configured to.
                if (state.closeOnSelection) {
                    isLoading = true
                    workScope.launch(block = DelayedCloseListener(this))
                }
            }
        },
        workScope
    )

    init {
        val smallImageView = inflatedView.findViewById<ImageView>(R.id.small_image_view)
        run {
            // The let block yields Unit, so inner is null only when smallImage is null, and in
            // that case the view is hidden.
            val inner = result.smallImage?.let { drawable ->
                if (!result.tintSmallImage) {
                    smallImageView.imageTintList = null
                }
                smallImageView.visibility = View.VISIBLE
                smallImageView.setImageDrawable(drawable)
            }
            if (inner == null) {
                smallImageView.visibility = View.GONE
            }
        }
        recyclerView.adapter = adapter
        // One item is enough, for example one AsyncIconItem with iconPreset false among several
        // others.
        if (result.items.any { it is SheetAdapter.AsyncIconItem<*> && !it.iconPreset }) {
            dragDisabled = true
            adapter.setMode(1)
            workScope.launch {
                // Short pause before switching the adapter mode and updating the sheet.
                delay(150)
                dragDisabled = false
                adapter.setMode(2)
                // The sheet state is updated only after drag is re-enabled and the adapter has
                // switched modes.
                updateSheetState(state.fullyExpandOnOpen)
            }
        }
    }

    final override fun shouldStartExpanded() = state.fullyExpandOnOpen

    final override fun resetLayerTypes() {
        super.resetLayerTypes()
        // Mode 3 is applied after the parent's reset completes.
        adapter.setMode(3)
    }

    companion object
}
