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
