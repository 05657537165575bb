package app.di

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.DataRepository
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.BottomSheetDialogBase
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

/**
 * The change-icon sheet of one home item (DialogLoader.collect), its rows the first commit's tile sheet
 * (TileSheetAdapter): a row of the icons the icon assistant suggests for it from the selected pack ([suggestions];
 * a tap makes one the item's custom icon; with none, a placeholder tile: the assistant's dialog while it is off),
 * the selected pack (its icons for the item, HomePresenter.applyIcon), "More icon packs" (the installed packs to pick
 * from, DataRepository.loadIconsForPack): IconPackListLoader's rows; and the item's own icon back.
 */
class ChangeIconDialog(
    context: DialogHostContext,
    loader: DialogLoader,
    private val repository: DataRepository,
    payload: BaseDialog.DialogPayload,
    private val services: CacheServiceImpl,
    private val suggestions: List<ActivityIconRequest>,
) : BottomSheetDialogBase<DialogLoader>(context, loader, payload, R.layout.dialog_sheet_simple) {

    /** What IconPackListLoader builds the rows for. */
    private val host = context

    init {
        val root = inflatedView!!
        root.findViewById<TextView>(R.id.header_text_view).text = loader.request.title
        root.findViewById<View>(R.id.content_text_view).visibility = View.GONE
        showTiles(root.findViewById(R.id.content_view_container))
        root.findViewById<View>(R.id.button_positive).visibility = View.GONE
        root.findViewById<TextView>(R.id.button_negative).apply {
            setText(R.string.change_icon_reset)
            setOnClickListener { close { services.loaderHolder.resetIcon(loader.request, null) } }
        }
    }

    /** The tile sheet in [container]: the suggestions' row, the selected pack, then "More icon packs". */
    private fun showTiles(container: ViewGroup) {
        container.visibility = View.VISIBLE
        val scope = object : ResolverRef {
            override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext
        }
        val tileSize = (context.resources.displayMetrics.density * ICON_SIZE_DP).roundToInt()
        val adapter = TileSheetAdapter(
            context, scope, repository, services.pageLoader, services.loaderHolder, services.assistantIconController,
            services.cacheStore4, services.coroutineScopeHolder, services.hapticFeedback2, LayoutDelegateHolder(tileSize)
        )
        // the first commit's rows: the suggestions' row, the selected pack, "More icon packs"
        mainScope.launch { adapter.setItems(IconPackListLoader(host, model).load()) }
        adapter.updateItems(model.appData, suggestions) { request ->
            close { services.loaderHolder.resetIcon(model.request, request) }
        }
        container.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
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
