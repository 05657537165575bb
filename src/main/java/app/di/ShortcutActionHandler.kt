package app.di

import app.ItemInfo

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.UserHandle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.util.ActivityLaunchFailedException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ninja.sesame.lib.bridge.v1.ShortcutAction
import kotlin.time.Duration
import kotlin.time.DurationUnit
// The shortcut home item this handler launches (a Shortcut row as an ItemInfo)
import app.di.LocationSource as PackageKey
// The services its definition (ServiceProvider) passes, under the names this file gives them
import app.di.ShortcutRepository as FallbackLauncher
import app.di.ShortcutPinner as LauncherDialogHost
import app.di.IconCache as ImageDecoder
import app.di.DeviceInfo as Navigator2
import app.di.AtAGlanceController as AppRepository
import app.di.PopupWidgetController as FontResolver
import app.di.MorningModeScheduler as UsageGuardProvider
// The usage guard is the running morning-mode session: the screen-on time since its start
// (ScreenStateMonitor.computeInteractiveDuration over a time range)
import app.di.MorningModeSession as UsageGuard
import kotlin.ranges.LongRange as UsageQuery
// Its error slot gets the app's error handler (HapticFeedback2: onError(e, message))
import app.di.HapticFeedback2 as ErrorReporter
import app.di.ViewUtilsKt.getScreenBounds
// The usage dialog's answer: the button that closed the sheet
import app.di.DialogTarget as DialogResult
// The home screen's presenter, taken lazily (ServiceProvider: the home list takes it so too)
import app.HomePresenter as ShortcutViewModel
// The row a launch came from (the home list's row; ItemEventHandler records its kind)
import app.di.ListItem as LaunchSource
// Where a Pro purchase is started from (the purchase button's origin)
import app.di.ProSource as SheetPosition

class ShortcutActionHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val dialogHost: DialogHost,
    private val navigator: ShortcutStore,
    private val fallbackLauncher: FallbackLauncher,
    private val callbacks: DialogController,
    val itemRepository: LauncherDialogHost,
    private val shortcutHelper: ImageDecoder,
    internal val errorReporter: ErrorReporter,
    private val activityStarter: Navigator2,
    private val gestureHandler: AppRepository,
    internal val userHandleHelper: UserHandleHelper,
    private val shortcutInvoker: FontResolver,
    internal val iconCache: LauncherIconCache,
    private val mutex: ActionRouter,
    private val bottomSheetHost: ActionRunner,
    private val validator: BroadcastRouter,
    internal val permissionChecker: PermissionChecker,
    private val actionRunner: UsageGuardProvider,
    private val lazyHandler: Lazy<ShortcutViewModel>
) : ActionCallback {

    override var pendingAction: ItemInfo? = null

    // Shows the usage dialog for a guarded app and reports whether the user chose to open it anyway.
    suspend fun runShortcutSuspend(item: AppShortcutItem, guard: UsageGuard): Boolean {
        val label: String = item.label
        val icon: Drawable? = item.loadIcon(context)
        val usage: Duration = guard.usageTracker.usageSince(UsageQuery(guard.key, System.currentTimeMillis()))
        val minutes = usage.toLong(DurationUnit.MINUTES).toInt()
        val dialogHost = dialogHost
        val dialog = UsageWarningDialog(icon, label, minutes)
        val result = dialogHost.showDialog(null, dialog)
        return result == DialogResult.POSITIVE
    }

    override fun onItemClick(item: AppShortcutItem, view: View, listener: LaunchSource?, options: Bundle?) {
        val guard = actionRunner.lazyHandler
        if (guard != null) {
            scope.launch {
                if (runShortcutSuspend(item, guard)) {
                    startActivityWithFallback(item, view, listener, options, 128)
                } else {
                    onActionComplete(item, listener, 256)
                }
            }
        } else {
            startActivityWithFallback(item, view, listener, options, 0)
        }
    }

    override fun launchAction(item: PackageKey, view: View?, listener: LaunchSource?, options: Bundle?) {
        val dialogHost = dialogHost
        val key = item.itemType
        if (!item.isShortcutItem()) {
            scope.launch {
                itemRepository.showDisabled(item)
            }
            return
        }
        val context = context
        when (val type = item.type) {
            0 -> {
                if (!FeatureFlags.androidOk) {
                    errorReporter.report(IllegalStateException("Android version to low"), null)
                    return
                }
                try {
                    val packageName: String = key.packageName
                    val shortcutId: String = item.shortcutId
                    val rect: Rect? = if (view != null) getScreenBounds(view) else null
                    val launchOptions: Bundle
                    if (view != null) {
                        launchOptions = TransitionHelper.makeTransitionBundle(view) ?: Bundle()
                    } else {
                        launchOptions = ActivityOptionsCompat.makeCustomAnimation(
                            context,
                            R.anim.slide_in_bottom,
                            R.anim.slide_out_top
                        ).toBundle() ?: Bundle()
                        if (FeatureFlags.hasSplashScreenStyle) {
                            launchOptions.putInt("android.activity.splashScreenStyle", 1)
                        }
                    }
                    val user: UserHandle? = key.user
                    shortcutHelper.startApp(
                        packageName,
                        shortcutId,
                        rect,
                        launchOptions,
                        user ?: userHandleHelper.myUserHandle()
                    )
                    onActionComplete(item, listener, 0)
                } catch (e: NougatShortcutOpException) {
                    scope.launch(block = ShortcutRetryContinuation(this, item, e))
                }
            }
            1 -> {
                val intents = item.intents
                try {
                    if (intents.size == 1) {
                        ContextCompat.startActivity(context, intents.first(), options)
                    } else {
                        ContextCompat.startActivities(context, intents, options)
                    }
                    onActionComplete(item, listener, 0)
                } catch (e: SecurityException) {
                    if (intents.size == 1) {
                        val intent = intents.first()
                        var handled = false
                        if (!FeatureFlags.skipCallPermission && FeatureFlags.hasRuntimePermissions &&
                            intent.component == null && intent.action == "android.intent.action.CALL"
                        ) {
                            val permissionChecker = permissionChecker
                            if (!permissionChecker.hasPermission("android.permission.CALL_PHONE") &&
                                permissionChecker.canRequest()
                            ) {
                                scope.launch(block = CallPermissionRequest(this))
                                handled = true
                            }
                        }
                        if (handled) {
                            return
                        }
                    }
                    reportError(e)
                    dialogHost.showError(ShortcutRetry(item, true))
                } catch (e: Exception) {
                    reportError(e)
                    dialogHost.showError(ShortcutRetry(item, false))
                }
            }
            2 -> {
                val intents = item.intents
                if (intents.isEmpty()) {
                    errorReporter.report(RuntimeException("no intent found"), null)
                    return
                }
                val intent = intents.first()
                activityStarter.startActivity(intent)
                onActionComplete(item, listener, 0)
            }
            3 -> {
                requireNotNull(view)
                shortcutInvoker.showPopup(item, this, listener, view)
            }
            else -> throw SwitchCaseException(type)
        }
    }

    override fun onActionComplete(item: ItemInfo, listener: LaunchSource?, flags: Int) {
        pendingAction = item
        val value = lazyHandler.value
        callbacks.handleEvent(value, item, listener, flags)
    }

    fun startActivityWithFallback(item: AppShortcutItem, view: View?, listener: LaunchSource?, options: Bundle?, flags: Int) {
        val context = context
        try {
            if (!item.isSystemApp) {
                val componentInfo = item.componentInfo
                val screenBounds: Rect? = if (view != null) getScreenBounds(view) else null
                navigator.launcherApps.startMainActivity(componentInfo, screenBounds, options)
            } else {
                val launchIntent = item.launchIntent
                launchIntent.value.setSourceBounds(if (view != null) getScreenBounds(view) else null)
                val intent = launchIntent.value
                ContextCompat.startActivity(context, intent, options)
            }
            onActionComplete(item, listener, flags)
        } catch (e: Exception) {
            if (!item.isDraggable() && view != null) {
                fallbackLauncher.onLaunchFailed(item, true)
            } else {
                ErrorToasts.showLaunchFailed(context)
            }
        }
    }

    override fun handleSystemAction(action: SettingsItem, view: View?, listener: LaunchSource?) {
        val context = context
        when (val type = action.type) {
            1 -> lazyHandler.value.expand()
            2 -> gestureHandler.handle()
            3 -> ActivityLauncher.launch(context, Intent("android.intent.action.VOICE_COMMAND"), view)
            4 -> ActivityLauncher.launch(
                context,
                Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST")
                    .setPackage("com.google.android.googlequicksearchbox"),
                view
            )
            6 -> {
                val component = ComponentName(
                    "com.google.android.googlequicksearchbox",
                    "com.google.android.googlequicksearchbox.SearchActivity"
                )
                val intent = Intent("android.intent.action.MAIN")
                    .addCategory("android.intent.category.LAUNCHER")
                    .setComponent(component)
                try {
                    ActivityLauncher.launch(context, intent, view)
                } catch (e: ActivityLaunchFailedException) {
                    // Search app is missing: open its store page instead.
                    val marketIntent = Intent("android.intent.action.VIEW")
                    marketIntent.data = Uri.Builder().scheme("market").authority("details")
                        .appendQueryParameter("id", "com.google.android.googlequicksearchbox").build()
                    marketIntent.putExtra(
                        "android.intent.extra.REFERRER",
                        Uri.Builder().scheme("android-app").authority(context.packageName).build()
                    )
                    ActivityLauncher.launch(context, marketIntent, view)
                }
            }
            7 -> mutex.tryLock()
            20 -> bottomSheetHost.getSheet(true, SheetPosition.BOTTOM_HSI).controller.open(view)
            21 -> SettingsActivity.start(context, view)
            24 -> if (view != null) {
                shortcutInvoker.showPopup(action, this, listener, view)
            } else {
                ErrorToasts.showActionFailed(context)
            }
            90 -> {
            }
            16 -> scope.launch(block = SystemToggleTask(this, true))
            17 -> scope.launch(block = SystemToggleTask(this, false))
            18 -> throw IllegalArgumentException("Failed requirement.")
            else -> throw SwitchCaseException(type)
        }
        onActionComplete(action, listener, 0)
    }

    override fun launchShortcut(item: SesameShortcutItem) {
        val action: ShortcutAction = item.action
        if (action.category == "call" && !FeatureFlags.skipCallPermission && FeatureFlags.hasRuntimePermissions) {
            val permissionChecker = permissionChecker
            if (!permissionChecker.hasPermission("android.permission.CALL_PHONE") && permissionChecker.canRequest()) {
                scope.launch(block = SesameCallPermissionRequest(this))
                return
            }
        }
        val intent = action.intent.addCategory("android.intent.category.LAUNCHER").setFlags(270532608)
        activityStarter.startActivity(intent)
    }

    override suspend fun uninstall(item: ItemInfo) {
        if (item is AppShortcutItem) {
            val context = context
            val componentInfo = item.componentInfo
            val uri = Uri.parse("package:" + componentInfo.packageName())
            try {
                context.startActivity(
                    Intent("android.intent.action.DELETE", uri)
                        .setData(Uri.fromParts("package", componentInfo.packageName(), componentInfo.className()))
                        .putExtra("android.intent.extra.USER", componentInfo.user)
                        .addFlags(268435456)
                )
            } catch (e: ActivityNotFoundException) {
                try {
                    context.startActivity(Intent("android.intent.action.UNINSTALL_PACKAGE", uri).addFlags(268435456))
                } catch (e1: ActivityNotFoundException) {
                    ErrorToasts.showLaunchFailed(context)
                    logError(e1)
                }
            }
            return
        }
        if (item !is PackageKey) {
            throw SwitchCaseException(item)
        }
        itemRepository.removeShortcut(item)
    }
}

// The bridges to the services' own names (README, Names)
private val AppShortcutItem.label: String
    get() = title

private fun ImageDecoder.startApp(packageName: String, shortcutId: String, sourceBounds: Rect?, options: Bundle?, user: UserHandle) =
    startShortcut(packageName, shortcutId, sourceBounds, options, user)

private fun UserHandleHelper.myUserHandle(): UserHandle = currentUser

private fun PermissionChecker.hasPermission(permission: String): Boolean = isPermissionGranted(permission)

// CALL_PHONE is worth asking for only on a device that can make calls
private fun PermissionChecker.canRequest(): Boolean = hasTelephony

// Sesame's intents are started through its integration (DeviceInfo.startIntent)
private fun Navigator2.startActivity(intent: Intent) = startIntent(intent)

internal fun ErrorReporter.report(e: Exception, message: String?) = onError(e, message)

// Logs an error the launch survives (the app's error log)
private fun reportError(e: Throwable) = app.di.ErrorReporter.reportError(e)

// The app's component key: its package and activity class names
private fun app.di.PackageKey.packageName(): String = packageName

private fun app.di.PackageKey.className(): String = className

// The store's system launcher service (LauncherApps), which starts an app's activity by its component key
private val ShortcutStore.launcherApps: LauncherApps
    get() = context.getSystemService(LauncherApps::class.java)

private fun LauncherApps.startMainActivity(key: app.di.PackageKey, sourceBounds: Rect?, options: Bundle?) =
    startMainActivity(key.component, key.user, sourceBounds, options)

// Shows a sheet built by [block] and waits for the button that closes it (DialogHost.pickOption)
private suspend fun DialogHost.showDialog(presetName: PlanType?, block: dralalio.launcher.dialog.DialogBuilder.() -> Unit): DialogResult =
    pickOption(presetName, block)

// The launcher's search action (type 1): the presenter opens the search page (HomePresenter.applyUpdates
// applies the SearchSuggestionsProvider screen)
private fun ShortcutViewModel.expand() = applyUpdates()

// The launcher's calendar action (type 2): the at-a-glance calendar, as the clock row's agenda opens it
// (AtAGlanceController.checkCalendarAccess: the events once calendar access is there, else the access
// prompt; doubt: no file names it so)
private fun AppRepository.handle() = checkCalendarAccess()

// Opens the item's pop-up (PopupWidgetController.showPopupAt) from the row the launch came from
private fun FontResolver.showPopup(item: ItemInfo, callback: ActionCallback, trigger: LaunchSource?, view: View) =
    showPopupAt(item, callback, trigger, view)

// The Pro entry of a place in the launcher (the Pro promotion's purchase button for that origin) and its
// click, which starts the purchase
private fun ActionRunner.getSheet(enabled: Boolean, position: SheetPosition): ActionRunner.PurchaseButtonData =
    createButtonData(enabled, position)

private val ActionRunner.PurchaseButtonData.controller: Function1<View?, Unit>
    get() = onClick

private fun Function1<View?, Unit>.open(view: View?) = invoke(view)

// A failed intent shortcut is told in a simple sheet (ShortcutRetry; DialogHost.show, as the other dialogs)
private fun DialogHost.showError(dialog: ShortcutRetry) = DialogHost.show(this, dialog)

// The running morning-mode session guards app launches (MorningModeScheduler's pendingAlarm; none outside it)
private val UsageGuardProvider.lazyHandler: UsageGuard?
    get() = pendingAlarm

// The screen-on time since the session began (its start time and the screen monitor that records it)
private val UsageGuard.usageTracker: ScreenStateMonitor
    get() = scheduler

private val UsageGuard.key: Long
    get() = startTime

private suspend fun ScreenStateMonitor.usageSince(range: UsageQuery): Duration = computeInteractiveDuration(range)
