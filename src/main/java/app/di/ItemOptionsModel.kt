package app.di

import app.ItemInfo
import dralalio.launcher.dialog.BaseDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/*
 * The model of an item's options sheet and what it names: declared nowhere in the first commit.
 * ItemOptionsDialog calls it ItemOptionsModel, its entry builder (tAaenUifFYretAk) HostView.
 */

/**
 * Where an options sheet was opened for: the long-pressed [item] itself (ItemLauncher.launch), an item
 * inside another's row (ItemAction, ItemLauncher.dispatch), an item of a pop-up (PopUpHostTarget), the
 * launcher button (FabTarget). Java reads the item with getAppItem().
 */
open class HostTarget(@JvmField val item: ItemInfo) {
    fun getAppItem(): ItemInfo = item
}

/** An item long-pressed inside its pop-up: the sheet offers no second edit of the pop-up. */
class PopUpHostTarget(item: ItemInfo) : HostTarget(item)

/** The launcher button's item: the sheet offers the button's gestures and icon. */
class FabTarget(item: ItemInfo) : HostTarget(item)

/** The suggestions row as the source of a sheet: only there the sheet offers to remove a suggestion. */
class SuggestionsSource

/**
 * The options sheet's model: the [target] it shows the options of, the [source] row it was opened
 * from, and whether the sheet springs its icon and title in when it shows ([animateOnShow]: the
 * long press opens it so). [collect] builds the sheet with the app's services (SettingsStore2), the
 * item log (Logger2) and the [host] that runs the feed actions the sheet hands on.
 */
class HostView(
    @JvmField val target: HostTarget,
    @JvmField val source: Any?,
    @JvmField var animateOnShow: Boolean,
    @JvmField val host: ScreenController,
) : AbstractCollector(), KoinComponent {
    override suspend fun collect(context: DialogHostContext): BaseDialog<out AbstractCollector> {
        val services = get<SettingsStore2>()
        return ItemOptionsDialog(context, this, get(), host, services.binding, services.options, services.callbacks, services.listener)
    }
}

typealias ItemOptionsModel = HostView

/** What shows an item's options sheet and runs the feed actions the sheet hands it (enqueue). */
interface ScreenController {
    fun enqueue(callback: FeedSectionCallback)
}

typealias ItemOptionsHost = ScreenController

/**
 * A folder: an item that holds other items (the option entry builder offers it no icon or name edit and no
 * pop-up edit while it is locked). Declared nowhere in the first commit; no item of this project is one yet.
 */
interface GroupItem {
    /** Whether the folder's icon and name are held. */
    val isLocked: Boolean
}

/** Whether a folder's icon and name are held. */
class ItemLocks {
    companion object {
        @JvmStatic
        fun isLocked(group: GroupItem): Boolean = group.isLocked
    }
}

/** Logs the feed actions that the options sheet hands on (SyncSessionTracker's). */
class ActionLogger {
    fun log(feed: Feed) {
        timber.log.Timber.d("feed action: kind %d, variant %d", feed.kind, feed.variant)
    }
}

/** The callbacks told of the feed actions that the options sheet hands on (SyncSessionTracker's). */
class ActionCallbacks {
    class Registry {
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<(Feed) -> Unit>()

        fun add(listener: (Feed) -> Unit) {
            listeners += listener
        }

        fun dispatch(feed: Feed) {
            listeners.forEach { it(feed) }
        }
    }
}

/**
 * A feed action of the options sheet, handed to the screen (ScreenController.enqueue): the [feed] it
 * acts on, with the menu state's logger, Pro offers and callbacks.
 */
class FeedSectionCallback(
    @JvmField val feed: Feed,
    @JvmField val actionLogger: ActionLogger,
    @JvmField val actionRunner: ActionRunner,
    @JvmField val callbacks: ActionCallbacks.Registry,
) : Runnable {
    override fun run() {
        actionLogger.log(feed)
        callbacks.dispatch(feed)
    }
}
