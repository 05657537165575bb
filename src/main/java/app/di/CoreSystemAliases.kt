package app.di

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch

/*
 * Names that the core and system files give to classes and members that stand under other names.
 */

/**
 * LauncherModel's rate limiter as ItemChangeNotifier asks it (`tempCache.contains(key)`): true when
 * the key's limit is reached, so the change is reported instead of dispatched; otherwise the
 * dispatch is recorded against the key.
 */
operator fun RateLimiter.contains(key: Int): Boolean = !tryAcquire(key)

/**
 * The item model's transaction as the shortcut update runs it (ShortcutUpdater's
 * `ShortcutTransactionRunner.transaction(taskId) { editor -> ... }`): [ModelApi.applyTransaction]
 * with the editor handed to the block.
 */
suspend fun <T> ModelApi.transaction(taskId: Int, block: (ModelApi.Editor) -> T): T =
    applyTransaction(taskId) { block(this) }

/** A shortcut row stored (inserted or updated) in the transaction (ShortcutUpdater's `editor += row`). */
operator fun ModelApi.Editor.plusAssign(shortcut: ShortcutRecord) {
    addShortcut(shortcut)
}

/** An item removed in the transaction (ShortcutUpdater's `editor -= key`). */
operator fun ModelApi.Editor.minusAssign(key: ItemKey) {
    removeItem(key)
}

/** ShortcutCreator's static `createFromItem` as its Kotlin callers call it, on the creator. */
fun ShortcutCreator.createFromItem(item: ShortcutEntity, itemType: Int): ShortcutRecord =
    ShortcutCreator.createFromItem(this, item, itemType)

/** ShortcutCreator's static `copyFields` (the stored row's fields onto the new one) as its Kotlin callers call it. */
fun ShortcutCreator.copyFields(oldItem: ShortcutRecord, newItem: ShortcutRecord) =
    ShortcutCreator.copyFields(oldItem, newItem)

/**
 * The item model's transaction as DatabaseReinitializer runs it (`dbScope.runUpdate(taskId) { batch -> ... }`):
 * [ModelApi.applyTransaction] with the editor handed to the block.
 */
suspend fun <T> ModelApi.runUpdate(taskId: Int, block: (ModelApi.Editor) -> T): T =
    applyTransaction(taskId) { block(this) }

/** A shortcut row stored again in the transaction (DatabaseReinitializer's `batch.saveShortcut`). */
fun ModelApi.Editor.saveShortcut(shortcut: ShortcutRecord) {
    addShortcut(shortcut)
}

/**
 * What AutoStartHelper's suggestion dialog runs when it closes (NotificationAccessHelper's retry,
 * LockScreenController's ServiceBrokenAction.DEFAULT): a function without arguments.
 */
typealias DismissListener<T> = () -> T

/**
 * The dialog for a service that is enabled but was stopped by the system, as LockScreenController
 * calls it (`AccessibilityDialogs.showServiceBroken`): AutoStartHelper's suggestion dialog (battery
 * optimisation, autostart or a restart), with [onDismiss] run when it closes.
 */
suspend fun AutoStartHelper.showServiceBroken(
    context: android.content.Context,
    dialogs: dralalio.launcher.dialog.DialogHost,
    titleRes: Int,
    explanationRes: Int,
    onDismiss: DismissListener<Unit>,
) = showSuggestionDialog(context, dialogs, titleRes, explanationRes, onDismiss)

/** LauncherModel's source of AppEntityFactory (`saveAllItems`): the factory's services, AppSetup. */
typealias EntityFactoryProvider = AppSetup

/** A new AppEntityFactory (LauncherModel's `factoryProvider.getFactory()`): [AppSetup.get]. */
fun AppSetup.getFactory(): AppEntityFactory = get()

/** UsageAnalyticsController's `DeviceIdentity`: the usage reports' id store. */
typealias DeviceIdentity = UsageIdStore

/**
 * The items ThumbnailLoader's dots preview cycles through (`launcherSettings.screenId`): the home
 * list's favourites feed (kind 4), the apps the user put on the home screen.
 */
val Navigator.screenId: Feed
    get() = favorites()

/** A feed's items as they stand now (ThumbnailLoader's `feed.index`). */
val Feed.index: List<app.ItemInfo>
    get() = currentSnapshot()

/**
 * An activity's icon drawn through the icon renderer (ThumbnailLoader's `iconPackConfig.decode`):
 * [IconCacheHandle.getIconFromActivity] with the given icon provider (the dots pack) and custom
 * icon request; [round] is its last flag (the icon shaped and scaled like the app icons).
 */
fun IconCacheHandle.decode(
    info: android.content.pm.LauncherActivityInfo,
    provider: CustomIconProvider?,
    request: AppIdentity?,
    round: Boolean,
): IconResult? = getIconFromActivity(info, provider, request, round)

/**
 * The wallpaper state read again (LauncherMigration's `load(restart = true, false, null)`):
 * [PageLoader.updateWallpaperState], forced; when the dark background changes, the home activity is
 * recreated.
 */
suspend fun PageLoader.load(restart: Boolean, ignoreSystemDark: Boolean, colors: android.app.WallpaperColors?) =
    updateWallpaperState(restart, ignoreSystemDark, colors)

/**
 * What the prompt flags depend on (LauncherMigration's `settings.featureMode`): the card channels'
 * capability source, whose Pro state adds the Pro prompts (mask 0xE401) to the ones posted.
 */
val app.Dispatcher2.featureMode: AppRegistry
    get() = deviceCapabilities

/** Whether Pro is unlocked (LauncherMigration's `featureMode.isPersistable`). */
val AppRegistry.isPersistable: Boolean
    get() = isFontSelected()

/** The model's pinned shortcuts, a copy (UnusedItemCleaner's `store.fetchAll()`, filtered in place). */
fun ModelApi.fetchAll(): ArrayList<LocationSource> = getShortcuts()

/** The model's placed widgets, a copy (UnusedItemCleaner's `store.fetchUsed()`). */
fun ModelApi.fetchUsed(): ArrayList<LauncherWidgetView> = getWidgets()

/** The key columns of the package's stored system shortcuts for the user (ShortcutUpdater's `shortcutDao.loadShortcuts`). */
fun ShortcutDao.loadShortcuts(packageName: String, user: Long): ArrayList<ShortcutKey> =
    getShortcutKeysForPackage(packageName, user)

/** The shortcuts the package publishes for the user now (ShortcutUpdater's `shortcutStore.getActivities(pkg, user)`). */
fun ActivityInfoResolver.getActivities(packageName: String, user: android.os.UserHandle): List<ShortcutEntity> =
    getShortcuts(packageName, user)

/** Whether the system's shortcuts can be read, so that an empty list means none (ShortcutUpdater's `isLoaded()`). */
fun ActivityInfoResolver.isLoaded(): Boolean = hasShortcutHostPermission()

/** What ShortcutUpdater compares as a stored shortcut's `type`: when it last changed. */
val ShortcutKey.type: Long
    get() = timeStamp

/** What ShortcutUpdater compares as a system shortcut's `type`: when it last changed. */
val ShortcutEntity.type: Long
    get() = timestamp

/** A system shortcut's flags as the Shortcut table keeps them (ShortcutCreator.createFromItem): dynamic 2, pinned 4, disabled 8. */
val ShortcutEntity.flags: Int
    get() = (if (isDynamic) 2 else 0) or (if (isPinned) 4 else 0) or (if (isEnabled) 0 else 8)

/**
 * The takeout request's API token (UsageAnalyticsController's `fetchAuthToken(deviceId)`): as for the
 * backend's other calls (ApiClient, computeApiToken), the SHA-256 of what the request carries, here
 * the device id that its path names.
 */
fun UsageAnalyticsController.fetchAuthToken(deviceId: String): String = computeApiToken(deviceId.toByteArray())

/**
 * Runs the takeout request through the backend client (UsageAnalyticsController's
 * `sendTakeoutRequest(request)`): a 2xx answer's body is handed back, any other answer's body is read
 * as a TakeoutRequestErrorResponse and thrown as TakeoutRequestFailedException.
 */
fun UsageAnalyticsController.sendTakeoutRequest(request: okhttp3.Request): String =
    eventLogger.executeText(request, TakeoutErrorResponseParser) { body -> body }

/** A takeout request's 2xx body read as its TakeoutRequestOkResponse (UsageAnalyticsController's `parseSuccess()`). */
fun String.parseSuccess(): dralalio.launcher.backend.model.common.TakeoutRequestOkResponse =
    TakeoutOkResponseParser(this)

/**
 * LauncherMigration's step for versions before 500 (`Analytics.track()`): gives Crashlytics a user id
 * while analytics is enabled ([AnalyticsTracker2.syncUserId], which nothing else calls).
 */
fun AnalyticsTracker2.track() = syncUserId()

/** The kept account session, or null when signed out (LauncherMigration's `getPending()`). */
fun AppDispatchers.getPending(): SourceRepository? = getUserData()

/**
 * LauncherMigration's step for versions up to 807 when a session is kept (`applyPendingState`):
 * schedules the periodic session refresh at the remote config's interval, as UserDataManager keeps it
 * scheduled while a session is kept (WorkScheduler.refreshNiagaraldUserData, called as UserDataManager
 * calls it).
 */
suspend fun applyPendingState(context: android.content.Context, config: RemoteConfig) {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
        WorkScheduler.refreshNiagaraldUserData(context, config, it)
    }
}

/**
 * The observers of the app process's start and stop (UsageAnalyticsController's `lifecycle.listeners().add(this)`):
 * those of the [AppLifecycle.lifecycle] hub.
 */
fun AppLifecycle.listeners(): MutableList<PromptSettings> = lifecycle.observers

/** A page's own scope, the child of the screens' scope that [AppModule.attach] makes (PhoneUsageCards' `sourceId()`). */
fun AppModule.sourceId(): kotlinx.coroutines.CoroutineScope = resolverRef

/** The phone-use review on a page's scope (PhoneUsageCards' `repository.summaryFor(scope)`). */
fun ListItemFactory.summaryFor(scope: kotlinx.coroutines.CoroutineScope): DialogHost2 = create(scope)

/** The label of the year's range as the review shows it (PhoneUsageCards' estimates notice). */
suspend fun DialogHost2.formatUsageDateRange(range: TimeRange): String = yearRangeLabel(range)

/** The interactive (screen-on) time of a range, as the yearly phone-use dialog asks it (DialogHost2's `usageFor`). */
suspend fun ScreenStateMonitor.usageFor(range: TimeRange): kotlin.time.Duration =
    computeInteractiveDuration(range.start..range.end)

/** Where the yearly review puts its usage cards (DialogHost2's `SelectionOverlay`): the stack of the HOME activity's screens. */
typealias SelectionOverlay = ScreenStack

/** The usage cards shown over the current screen (DialogHost2's `out.addCard(page)`). */
fun ScreenStack.addCard(page: AppModule) {
    push(page, true)
}

/** The usage statistics whose weekly report LauncherMigration's version-800 step starts. */
typealias UsageStatsTracker = UsageAnalyticsController

/**
 * LauncherMigration's step for versions before 800 (`UsageStatsTracker.start()`): while the advanced usage analytics
 * are on, the weekly usage report upload is enqueued again with the current worker (the "kick" call of
 * WorkScheduler.scheduleUsageReportUpload, which keeps the next report time).
 */
fun UsageStatsTracker.start() {
    if (isAdvancedUsageEnabled()) {
        WorkScheduler.scheduleUsageReportUpload(this, context, true)
    }
}

/** The enable-setting sheet's switch check started on [scope] (DialogSettings' launch in the dialog's work scope). */
fun DelayedSwitchCheck.launchIn(scope: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.Job =
    scope.launch { invoke() }

/**
 * A page's window dimensions manager as PhoneUsageCards names it (`theme`): the whole manager behind the base's
 * `dimensionsManager` (ContextFactory2 hands the screens the ColorPalette2 binding there).
 */
val AppModule.theme: ColorPalette2
    get() = dimensionsManager as ColorPalette2

/**
 * The screens' top padding (PhoneUsageCards' `theme.accentColor()`): the height TextItem gives the yearly total's row,
 * which fills the top of the page as the other pages' top spacers do.
 */
fun ColorPalette2.accentColor(): Int = topPadding

/**
 * What a shortcut's persistable flag change drops (ShortcutFlagUpdater's `service.contextProvider.clear()`): the model's
 * sorted list, so the next read sorts the changed row again (NougatShortcutController's `dispatcher`).
 */
val NougatShortcutController.contextProvider: ModelApi
    get() = dispatcher

fun ModelApi.clear() = invalidateSortedCache()

/**
 * The pop-up editor's reorder change as it stores it (SpecificAppShortcutsItem's `listener.onChange(this)`, run by the
 * first commit's WidgetFlagCoroutine): the section's listener is the model's AppSetup, whose new factory's load time
 * stamps the updated App row.
 */
suspend fun AppSetup.onChange(section: SpecificAppShortcutsItem) = section.widgetFlagCoroutine()

/** WidgetFlagCoroutine's names: the section's model (`store.update`), its item (`info`), its reorder state (`hidden`). */
val SpecificAppShortcutsItem.store: ModelApi
    get() = appSource

suspend fun <T> ModelApi.update(taskId: Int, block: (ModelApi.Editor) -> T): T = transaction(taskId, block)

val SpecificAppShortcutsItem.info: app.ItemInfo
    get() = item

val SpecificAppShortcutsItem.hidden: Boolean
    get() = isReorderable

/** The transaction's stored instance of an item (`tx.getItem`) and its App row update (`tx.settings(row)`). */
fun ModelApi.Editor.getItem(info: app.ItemInfo): app.ItemInfo = getExistingItem(info)

fun ModelApi.Editor.settings(row: AppListItem): AppShortcutItem = addItem(row)

/** A new AppEntityFactory of the setup (WidgetFlagCoroutine's `listener.value`), as [AppSetup.get]. */
val AppSetup.value: AppEntityFactory
    get() = get()

/** An App row's last update time under WidgetFlagCoroutine's name. */
var AppListItem.loadTime: Long
    get() = lastUpdatedDate
    set(value) {
        lastUpdatedDate = value
    }

/**
 * The most used apps of [from]..[to] (DialogHost2's `queryTopAppUsage`: the overuse survey, the yearly usage page): the
 * first bucket of [count] of the first commit's BucketedUsageLoader, hidden apps only with [includeHidden].
 */
suspend fun DialogHost2.queryTopAppUsage(from: Long, to: Long, count: Int, includeHidden: Boolean): List<DialogHost2.TopAppInfo> =
    BucketedUsageLoader.load(this, from, to, count, includeHidden).firstOrNull().orEmpty().map { it.info }

/**
 * An app's estimated time of the yearly usage page in milliseconds (UsageStatsItem's duration text, which
 * NumberUtils.formatDuration reads as millis).
 */
val DialogHost2.TopAppInfo.estimatedUsageMillis: Long
    get() = estimatedUsageDuration.inWholeMilliseconds

/**
 * The controller that SetEnabledCoroutine switches: the home screen's media section monitor (Dispatcher2's
 * ENABLE_MEDIA_SECTION card runs it on the monitor's own scope).
 */
typealias EnabledController = AudioDeviceMonitor

/**
 * The media section card's "More" (its twin, the monitor's own permission card, asks the same): the nearby
 * devices permission is asked, and the section shows once it is granted ([enabled] = a forced ask).
 */
suspend fun AudioDeviceMonitor.setEnabled(enabled: Boolean) {
    shouldShowPrompt(enabled)
}

/** Where SurveyPhoneOveruseTask reads the week's usage (`usageRepository`): DialogHost2's screen-on time source. */
val DialogHost2.usageRepository: ScreenStateMonitor
    get() = usageTimeSource

/** The screen-on time of [range] (SurveyPhoneOveruseTask's `totalUsage`): the yearly dialog's `usageFor`. */
suspend fun ScreenStateMonitor.totalUsage(range: TimeRange): kotlin.time.Duration = usageFor(range)

/** Shows the simple dialog that [content] builds (SurveyPhoneOveruseTask's `dialogs.show(null, dialog)`): DialogHost's loadViewModel. */
fun dralalio.launcher.dialog.DialogHost.show(type: PlanType?, content: (dralalio.launcher.dialog.DialogBuilder) -> Unit): dralalio.launcher.dialog.DialogContentHost =
    loadViewModel(type, content)

/** The year-in-review repository (the phone use of the year, the survey's usage) as the usage views name it. */
typealias YearInReviewRepository = DialogHost2
