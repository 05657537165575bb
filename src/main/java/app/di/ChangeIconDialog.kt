package app.di

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.DataRepository
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.BottomSheetDialogBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * The change-icon sheet of one home item (DialogLoader.collect): a row of the icons the icon assistant
 * suggests for it from the selected pack ([suggestions]; a tap makes one the item's custom icon), the
 * installed packs to pick from (DataRepository.loadIconsForPack), and the item's own icon back.
 */
class ChangeIconDialog(
    context: DialogHostContext,
    loader: DialogLoader,
    private val repository: DataRepository,
    payload: BaseDialog.DialogPayload,
    private val services: CacheServiceImpl,
    private val suggestions: List<ActivityIconRequest>,
) : BottomSheetDialogBase<DialogLoader>(context, loader, payload, R.layout.dialog_sheet_simple) {

    init {
        val root = inflatedView!!
        root.findViewById<TextView>(R.id.header_text_view).text = loader.request.title
        root.findViewById<View>(R.id.content_text_view).visibility = View.GONE
        if (suggestions.isNotEmpty()) {
            showSuggestions(root.findViewById(R.id.content_view_container))
        }
        root.findViewById<TextView>(R.id.button_positive).apply {
            setText(R.string.more_icon_packs)
            setOnClickListener { close { repository.loadIconsForPack(loader.request, loader.appData) } }
        }
        root.findViewById<TextView>(R.id.button_negative).apply {
            setText(R.string.change_icon_reset)
            setOnClickListener { close { services.apiClient3.resetIcon(loader.request, null) } }
        }
    }

    private fun showSuggestions(container: ViewGroup) {
        container.visibility = View.VISIBLE
        val size = (context.resources.displayMetrics.density * ICON_SIZE_DP).roundToInt()
        val row = LinearLayout(context)
        container.addView(HorizontalScrollView(context).apply { addView(row) })
        mainScope.launch {
            for (request in suggestions) {
                val icon = withContext(Dispatchers.IO) {
                    request.loadIcon(services.coroutineScopeHolder, services.cacheStore4)
                } ?: continue
                row.addView(ImageView(context).apply {
                    setImageDrawable(icon)
                    layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 4 }
                    setOnClickListener { close { services.apiClient3.resetIcon(model.request, request) } }
                })
            }
        }
    }

    /** Closes the sheet (its host takes it off), then runs [action]. */
    private fun close(action: suspend () -> Unit) {
        show()
        mainScope.launch { action() }
    }

    companion object {
        const val ICON_SIZE_DP = 48f
    }
}
