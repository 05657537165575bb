package app.di

import app.ItemInfo
import android.view.View
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addActionRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
/*
 * The widget and notification files' names for classes that stand in the project under another name.
 */

/** WidgetSection's selection group of its widget rows: the app list's selection group (AppListBase.selectionGroup). */
typealias SelectionListener = Listener

/** The pop-up's request for an item's notification rows (PopupWidgetController): a row's place, `Version`, as `ItemCount` is. */
typealias PaletteRequest = Version

// The selection sheet (SurveyDialogs) in the forms the widget-stack and morning-mode sheets call it:
// the builder's Java helpers (static, with the builder first) as extensions.

/** A message line from a string resource. */
fun SurveyDialogs<*>.Builder.addMessageRes(resId: Int) = SurveyDialogs.Builder.addMessageRes(this, resId)

/** The note under the title (experimental, Pro): a message line, as the icon shape sheet's notice is. */
fun SurveyDialogs<*>.Builder.showProBadge(resId: Int) = SurveyDialogs.Builder.addMessageRes(this, resId)

/** A positive button titled by a string resource. */
fun SurveyDialogs<*>.Builder.addPositiveButton(textRes: Int, action: ((View) -> Unit)?) =
    SurveyDialogs.Builder.addPositiveButtonRes(this, textRes, action)

/** A negative button titled by a string resource. */
fun SurveyDialogs<*>.Builder.addNegativeButton(textRes: Int, action: ((View) -> Unit)?) = addNegativeButtonRes(textRes, action)

/** In place of the feature's button without Pro: the Pro upgrade button (the resolver is the purchase flow). */
fun SurveyDialogs<*>.Builder.setResolver(proUpgrade: ActionRunner) = SurveyDialogs.Builder.addProUpgradeButton(this, proUpgrade)

/** A feature of the sheet's intro: a row with its title and icon, without an action. */
fun SurveyDialogs<Int>.Builder.addFeatureItem(key: Int, titleRes: Int, icon: Any? = null) =
    addActionRow(key, titleRes, icon = icon)

/** A feature with its description: a row with title, text and icon, without an action. */
fun <ItemId> SurveyDialogs<ItemId>.Builder.addItem(key: ItemId, titleRes: Int, textRes: Int, icon: Any?) =
    addActionRow(key, titleRes, subtitleRes = textRes, icon = icon)

/**
 * A widget to pick (a radio row keyed by the widget, titled by its label, with its icon); the pick closes the sheet.
 * The first commit's callers name the row's icon loader `onClick` (FullWidgetStackDialogAction: SelectStackWidgetLambda):
 * a radio row of this sheet needs no click action, its pick is the sheet's result.
 */
fun <ItemId> SurveyDialogs<ItemId>.Builder.addWidgetItem(key: ItemId, title: CharSequence?, onClick: Function3<Any?, Any?, Any?, Any?>?) =
    addItem(2, key, title, null, onClick, null, false, true)

/** Opens a selection sheet that its builder function fills (the morning-mode intro). */
fun DialogHost.show(block: (SurveyDialogs<Int>.Builder) -> Unit) = launch<Int>(block)

/** Applies the widget's current height to its view (LauncherWidgetView.applyWidthAsync). */
suspend fun LauncherWidgetView.applySize(options: DialogOptions) {
    applyWidthAsync(options)
}

/** The pop-up that PopupWidgetController opens for an item: its model, AppDrawerViewModel (the item, its rows, the tap point, then AnimationSettings' nine services). */
typealias DrawerView = AppDrawerViewModel

/** The row a pop-up is opened from (ItemListAdapter's IconItem, NotificationItem2): a list row. */
typealias EventSource = ListItem

/** A row of an item's pop-up (AppDrawerViewModel's items): what ColorPalette.resolve gives, a list row. */
typealias ItemModel = ListItem

/** Where QuickReplyDialog reads the widgets' provider info (WidgetSizeInfo): the widget host, DialogOptions. */
typealias WidgetInfoProvider = DialogOptions

/** The text of a field as a string (the pop-up's reply draft), null when it has none. */
fun android.widget.EditText.textString(): String? = text?.toString()

/**
 * The requests to stop or resume intercepting touches (QuickReplyDialog's `origin.events`, ResizeDialog's tracker):
 * AppLifecycle's touch interception hub.
 */
typealias AnalyticsTracker3 = AppLifecycle.TouchInterception

/** The window bounds a dialog lays itself out in (QuickReplyDialog's `bounds`): the base's dimensions manager. */
val dralalio.launcher.dialog.BaseDialog<*>.bounds: ColorPalette2 get() = dimensionsManager

/** The tallest the pop-up's panel may be: the largest widget height the window has room for. */
fun ColorPalette2.maxHeight(): Int = getMaxWidgetHeight()

/** Where a panel of [height] that wants to stand at [y] fits in the window (as a widget's position is clamped). */
fun ColorPalette2.clampY(y: Int, height: Int): Float = clampWidgetPosition(y, height).toFloat()

/** Whether an item can open its pop-up (PopupWidgetController.showPopupAt): an item that is enabled (not a suspended app's). */
fun app.ItemInfo.isValid(): Boolean = isEnabled()

/** Whether widget rows can be offered (WidgetSection): the widget host is available (not in safe mode). */
val DialogOptions.isEnabled: Boolean get() = isHostAvailable

/** A widget the widget section no longer keeps: its app widget id is freed and its stored item deleted. */
fun DialogOptions.unregister(item: app.ItemInfo) {
    if (item is LauncherWidgetView) removeWidget(item)
}

/** The widgets a widget group holds now (WidgetSection's owner): its placed widgets in order. */
fun FeedGroup.loadWidgets(): List<LauncherWidgetView> = currentInfo

/** Replaces a feed's items (WidgetSection saving its order): [Feed.setItems]. */
fun Feed.updateItems(items: List<app.ItemInfo>, allowNoChange: Boolean) = setItems(items, allowNoChange)

/**
 * An action row of a list screen in [section] (WidgetSection's add and select widget rows): the row AppListBase's
 * advanced actions are, [ResourceResolver.createAction] with its default span.
 */
fun createItem(resolver: ResourceResolver, labelRes: Int, iconRes: Int, action: Function4<*, *, *, *, *>, section: Dimension?): SelectableTextItem =
    ResourceResolver.createAction(resolver, labelRes, iconRes, action, section, 0, false, 74)

/** Shows a stack's widgets in its holder (WidgetStackTileModel): [WidgetStackViewHolder.bind]. */
fun WidgetStackViewHolder.submitItems(widgets: List<LauncherWidgetView>) = bind(widgets)

/** The widget a stack shows now (WidgetStackTileModel's drop): [WidgetStackViewHolder.currentWidget]. */
fun WidgetStackViewHolder.currentItem(): LauncherWidgetView? = currentWidget()

/** The profile of a shortcut config activity (NougatShortcutController.handleConfigResult): [LauncherActivityInfo.getUser]. */
val android.content.pm.LauncherActivityInfo.userHandle: android.os.UserHandle get() = user

/** The dialog host of the analytics settings' model (MorningModeController's navigator): [ListAdapter.dialogHost]. */
val ListAdapter.host: DialogHost get() = dialogHost

/** The launcher's feeds as the shortcut helpers name them (ShortcutExistenceCheck: `service.eventBus`): [NougatShortcutController.navigator]. */
val NougatShortcutController.eventBus: Navigator get() = navigator

/** Whether a feed still stores the item (ShortcutExistenceCheck, a database query): [Navigator.isStored]. */
fun Navigator.shortcutExists(item: app.ItemInfo): Boolean = isStored(item)

/** QuickReplyDialog's observers of typed LiveData: the wrapper hands each value on to the observer as its type. */
@Suppress("UNCHECKED_CAST")
internal fun <T> ObserverWrapper(observer: (T) -> Unit): ObserverWrapper = ObserverWrapper(observer as (Any?) -> Unit)

// A new folder's icon (NougatShortcutController.createFolder, whose 21st/22nd arguments LargeServiceFactory looks up
// as the icon loader LoaderHolder and the icon-pack service CoroutineScopeHolder): the icon pack's folder icon.

/** The icon provider of the selected icon pack, or null without one. */
fun CoroutineScopeHolder.getActiveScreen(): CustomIconProvider? = getIconProvider()

/** Whether the provider's icons are finished icons (a provider that draws on the item's own icon leaves a folder as it is). */
fun CustomIconProvider.isHidden(): Boolean = isComplete()

/** The icon requests for folders that the icon pack offers (the icon assistant's auto-apply list). */
suspend fun AppRepository2.getPages(): Collection<ActivityIconRequest> = collectItems()

/** Gives the folder the icon of the request. */
suspend fun LoaderHolder.addToPage(target: ItemInfo, request: AppIdentity?, loadMissingOnly: Boolean) =
    resetIconFor(target, request, loadMissingOnly)

// The notification listener's batching switch (NotificationListener.updateBatching): the feed it follows.

/** The Leisure apps' feed (kind 8), whose notifications the summary holds back; no other file reads it. */
fun Navigator.currentSession(): Feed = getRecentFeed()

/** Whether the feed holds any item (the summary runs for alerts only while some Leisure app is chosen). */
fun Feed.isActive(): Boolean = isNotEmpty()

/** The widget picker of a widget group as the options pop-up's shortcut section takes it (SpecificAppShortcutsItem, LoadOptions). */
typealias ScopedCoordinator = WallpaperLoader

/** The resize sheet whose widgets `collectItems` sizes one after another (what ResizeDialog's collapse does). */
typealias ItemList = ResizeDialog

/** The sheet's widget size options, which each widget applies (ResizeDialog's `options`). */
val ResizeDialog.settings: DialogOptions get() = options

// The resize sheet's (ResizeDialog's) names for the window dimensions manager: its padding handle moves the favorites'
// top padding, clamped as CacheManager2 clamps it.

/** The status bar's height: the window's top inset. */
val ColorPalette2.statusBarHeight: Int get() = maxInsetTop

/** A favorites top padding fitted to the window's header rows and height. */
fun ColorPalette2.getClampedSize(padding: Int): Int = clampFavoritesTopPadding(padding)

/** The favorites top padding in use. */
val ColorPalette2.savedHeight: Int get() = favoritesTopPadding

/** Stores a new favorites top padding (the listeners relayout). */
fun ColorPalette2.updateWidgetSize(padding: Int) {
    favoritesTopPadding = padding
}

/** The lowest favorites top padding the window allows. */
val ColorPalette2.minHeight: Int get() = clampFavoritesTopPadding(0)

/** The space above the favorites when no padding was chosen: the largest top padding. */
val ColorPalette2.availableHeight: Int get() = maxTopPadding

/** The favorites top padding with no choice stored (the largest, fitted), as the manager starts with. */
val ColorPalette2.defaultHeight: Int get() = clampFavoritesTopPadding(maxTopPadding)

/** Whether a home widget stands in the clock's place above the favorites (so the default padding leaves it room). */
val ColorPalette2.isExpanded: Boolean get() = isSwapClockWithWidget

/** The home widgets (the grouped feed's placed widgets), the widgets the resize sheet sizes. */
val Navigator.model: FeedGroup get() = groupedFeed

/** The feed's placed widgets. */
val FeedGroup.providers: List<LauncherWidgetView> get() = currentInfo

/** A widget's default height (its size range's first value). */
val SizeSpec.value: Int get() = defaultHeight

/** The range a widget may be resized in. */
val SizeSpec.viewSpec: HeightRange get() = heightRange

/** The smallest height of the range. */
val HeightRange.size: Int get() = minHeight

/** The largest height of the range. */
val HeightRange.offset: Int get() = maxHeight

/** The view the dialogs are laid over, which runs their delayed work. */
val DialogHostContext.contentView: android.view.ViewGroup get() = root

/** The sheet's handles have collapsed: its view leaves the host. */
fun ResizeDialog.onCollapseDone() {
    container.removeView(rootView)
}

/** Runs the notification permission request on [scope] (SaveSlotBinding's warning tap while the permission is missing). */
fun NotificationPermissionJob.launchIn(scope: CoroutineScope): Job = scope.launch { run() }

// RemoveWidgetAction's name for dropping an item (its key) in a home model transaction
fun ModelApi.Editor.remove(key: ItemKey) = removeItem(key)

/** ShortcutUnavailableLambda's names: the message, the icon (not tinted, large) and the one button that closes the dialog. */
fun dralalio.launcher.dialog.DialogBuilder.showExplanationRes(messageRes: Int) = setMessage(messageRes)

fun dralalio.launcher.dialog.DialogBuilder.setIconDrawable(icon: android.graphics.drawable.Drawable, tint: Boolean, large: Boolean) = setIcon(icon, tint, large)

fun dralalio.launcher.dialog.DialogBuilder.addButton(textRes: Int) = setPositiveButton(textRes)

/** Whether the notification listener runs, connected with its access granted (NotificationToggleCoroutine's `isActive`). */
fun dralalio.launcher.notification.NotificationController.isActive(): Boolean = isReady()

/** Sets an onboarding flag (NotificationToggleCoroutine's `setEnabled`: 16, the notification onboarding, as NotificationStore.applySetting sets it). */
fun app.Dispatcher2.setEnabled(value: Boolean, flag: Long) = setFlag(value, flag)
