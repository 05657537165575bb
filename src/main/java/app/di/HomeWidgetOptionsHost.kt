package app.di

import android.os.Handler
import android.os.Looper
import dralalio.launcher.dialog.DialogHost
import org.koin.core.context.GlobalContext

/**
 * The home list's long-press host of its widget stack (ItemListAdapter's rows, ItemLongClickListener): the stack
 * (WidgetStackTileModel.onDrop) hands it its shown widget, whose options sheet (ItemOptionsDialog: move and resize,
 * fill screen, replace clock, remove) opens, as the pop-up's list (ItemPopupAdapter) opens a pop-up widget's.
 */
class HomeWidgetOptionsHost(private val list: ItemListAdapter) : DragController, ScreenController {

    override fun setSelected(item: LauncherWidgetView, allowSame: Boolean) {
        GlobalContext.get().get<DialogHost>(DialogHost::class)
            .applySelection(HostView(HostTarget(item), list, allowSame, this), null)
    }

    /** Runs a feed action of the options sheet on the main thread. */
    override fun enqueue(callback: FeedSectionCallback) {
        Handler(Looper.getMainLooper()).post(callback)
    }
}
