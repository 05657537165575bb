package app.di

import org.koin.core.context.GlobalContext

/*
 * The options sheet's decompiled bodies (SourceTargetSuspend: "Edit <app>" opens the item's pop-up editor) name the
 * sheet's helper (tAaenUifFYretAk) and its services under other names.
 */

/** The sheet's helper, as SourceTargetSuspend names it. */
typealias AppActionFactory = ItemOptionsHelper

/** A launcher item (a home item: app, shortcut, folder, widget). */
typealias LauncherItem = app.ItemInfo

/** The pop-ups' controller, which builds an item's pop-up editor (PopupWidgetController.loadWidgets). */
val AppActionFactory.categories: PopupWidgetController
    get() = iconPackHelper

/** Where the pop-up editor goes: the home screen's next page (the presenter's state), in the sheet's place. */
val AppActionFactory.navigator: ItemReceiver
    get() = ItemReceiver { section -> GlobalContext.get().get<app.HomePresenter>().applyState(section) }

/** The services the pop-up editor is built with: the sheet's own where it holds them, else the app's. */
val AppActionFactory.categoryManager: LoadOptions
    get() {
        val koin = GlobalContext.get()
        return LoadOptions(koin.get(), dynamicLabelCalendarUpdater, dynamicLabelBatteryUpdater, koin.get(), koin.get(),
            pickImageIntentFactory, koin.get(), koin.get())
    }

/** The sheet's helper, as DialogSuspendLambda (the "Add to category" body) names it. */
typealias AppMenuController = ItemOptionsHelper

/** The services the category menu is built with, under DialogSuspendLambda's names. */
class AppMenuModel(helper: ItemOptionsHelper) {
    private val koin = GlobalContext.get()
    val actionScope = helper.pickImageIntentFactory
    val repository: ItemRepository = koin.get()
    val io: DialogRenderer = koin.get()
    val appContext = helper.widgetSuggestionsVisitor
    val categories = helper.categoryManager
}

val AppMenuController.appModel: AppMenuModel
    get() = AppMenuModel(this)

val AppMenuController.appMenuNavigator: PopupWidgetController
    get() = iconPackHelper

val AppMenuController.menuActions: ItemReceiver
    get() = navigator

val AppMenuController.appInfoLauncherDialogController: dralalio.launcher.dialog.DialogHost
    get() = mEncryptionHelper

/** The item whose menu opens. */
val AppMenuController.menuEntries: app.ItemInfo
    get() = appItem

/*
 * The shortcut entries "Add to app list" / "Remove from app list" (SessionStartupCoroutine): the sheet's shortcut host
 * keeps the shortcut in the app list (its persistable flag) or lets it go there, then the home scrolls to it. A folder
 * in the app list is a Pro feature, as DialogViewModel's folder destination (ALL) is: without Pro the sheet shows its
 * "Pro feature discovered" notice instead.
 */

/** A shortcut item (the launcher's stored shortcuts and folders). */
typealias LoaderContext = LocationSource

/** The two entries SessionStartupCoroutine runs (the options' kinds under its names). */
object LabelItemCapacity {
    @JvmField val SHORTCUT_WRITE = ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST
    @JvmField val SHORTCUT_REMOVE = ActionType.SHORTCUT_REMOVE_FROM_APP_LIST
}

/** Which shortcuts the app list takes only with Pro: folders (DialogViewModel: folders for all items are Pro). */
object ShortcutRestrictions {
    fun initialize(shortcut: LocationSource): Boolean = FolderUtils.isFolder(shortcut)
}

/** The notices the shortcut entries show. */
enum class ShortcutNotice { RESTRICTED }

/** The entry's kind. */
val DetailsItem.itemType: ActionType
    get() = type

/** The sheet's shortcut host (ShortcutPinner). */
val AppActions.favorites: ShortcutPinner
    get() = shortcutDialogEncryptionHelper

/** The licence's Pro state (AppRegistry). */
val AppActions.preferencesHelper: AppRegistry
    get() = iconStore

/** Pro is unlocked. */
val AppRegistry.isHidden: Boolean
    get() = isFontSelected()

/** Who tells the user of a Pro feature (DialogViewModel). */
val AppActions.notices: DialogViewModel
    get() = widgetSuggestionsVisitor

fun DialogViewModel.show(notice: ShortcutNotice) = when (notice) {
    ShortcutNotice.RESTRICTED -> showFeatureDiscovered()
}

/**
 * Keeps [item] in the app list ([persist]) or lets it go there, once the launcher is the default home (only it may
 * hold shortcuts): a stored shortcut changes its flag, another item gets its shortcut made first. Null when the
 * launcher is not the default home.
 */
suspend fun ShortcutPinner.createShortcut(item: app.ItemInfo, persist: Boolean): LocationSource? {
    if (!checkDefaultLauncher()) return null
    val shortcut = item as? LocationSource ?: store.createShortcutFor(item, null)
    return store.updatePersistable(shortcut, persist)
}

/** Where the home scrolls to a changed item (OnboardingState.scrollTo). */
val AppActions.settings: OnboardingState
    get() = GlobalContext.get().get()

fun OnboardingState.buildAction(item: app.ItemInfo, page: AppModule?) = scrollTo(item, page)

/** The home's pages (the presenter). */
val AppActions.session: app.HomePresenter
    get() = GlobalContext.get().get()

/** The page shown now. */
fun app.HomePresenter.current(): AppModule? = currentItem
