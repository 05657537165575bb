package app.di

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.FakeActivity
import dralalio.launcher.util.ActivityLaunchFailedException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
// The home role request that launchHomeActivity starts (written below; not the ActivityOptionsCompat copy)
import app.di.HomeRoleRequest as ActivityOptionsBuilder

    class LauncherHomeController(
    private val context: Context,
    private val launcherSettings: CacheStore,
    private val tracker: AnalyticsTracker2,
    private val eventBus: EventBus,
    private val scope: CoroutineScope,
    private val remoteConfig: SettingsStore,
    private val dialogManager: DialogHost,
    private val activityHost: AppLifecycle,
) : LauncherIconCache,
    LauncherModelCallbacks,
    CacheStore.Listener {

    private var isDefaultLauncher: Boolean = true

    init {
        launcherSettings.addListener(this)
        eventBus.subscribe(ChannelType.UPDATE_LAUNCHER, this)
    }

    override fun isEnabled(channel: ChannelType): Boolean {
        return when (channel) {
            // This is only offered while the launcher is not the default home.
            ChannelType.SET_DEFAULT_LAUNCHER -> !isDefaultLauncher
            ChannelType.UPDATE_LAUNCHER -> launcherSettings.awaitDefault()
            else -> throw SwitchCaseException(channel)
        }
    }

    override fun onDefaultLauncherChanged(isDefault: Boolean, fromPackageChange: Boolean) {
        if (isDefault) {
            tracker.logEvent("launcher_set_as_default")
        }
        // A package change counts as default, so no SET_DEFAULT_LAUNCHER prompt is offered after
        // it even when isDefault is false.
        isDefaultLauncher = isDefault || fromPackageChange
        // The listener registers again on every change so the channel re-checks isActionEnabled
        // with the new value.
        eventBus.subscribe(ChannelType.SET_DEFAULT_LAUNCHER, this)
    }

    override fun notifyUpdateLauncher() {
        eventBus.subscribe(ChannelType.UPDATE_LAUNCHER, this)
    }

    override fun createPrompt(
        channel: ChannelType,
        builder: DialogConfig.Builder,
    ): DialogConfig {
        return when (channel) {
            ChannelType.UPDATE_LAUNCHER -> {
                // The settings decide between the update-issue prompt and the outdated prompt.
                if (launcherSettings.isActionEnabled()) {
                    LauncherDialog.show(
                        builder.owner, builder, titleRes = R.string.update_prompt_issue_title,
                        confirmButton = R.string.button_okay, icon = R.drawable.ic_alert,
                        onConfirm = { _, _ ->
                            dialogManager.show(UpdateIssueDialog(this@LauncherHomeController))
                        },
                    )
                } else {
                    LauncherDialog.show(
                        builder.owner, builder, titleRes = R.string.update_prompt_outdated_title,
                        confirmButton = R.string.button_learn_more, icon = R.drawable.ic_alert,
                        onConfirm = { _, _ -> showOutdatedDialog() },
                    )
                }
            }

            ChannelType.SET_DEFAULT_LAUNCHER -> {
                LauncherDialog.show(
                    builder.owner, builder, titleRes = if (launcherSettings.getFeatureMode() == 0L)
                        R.string.select_home_first_time
                    else
                        R.string.select_home_again,
                    confirmButton = R.string.button_sure,
                    icon = R.drawable.ic_home_24dp,
                    onConfirm = { _, v -> scope.launch { openHomeSettings(v) } },
                )
            }

            else -> throw SwitchCaseException(channel)
        }
    }

    /**
     * Opens the system's home settings. If that fails, [FakeActivity] is briefly
     * enabled and a HOME intent is sent so that the launcher chooser appears.
     */
    private suspend fun openHomeSettings(v: View?) {
        try {
            if (!ActivityLauncher.launch(context, Intent(Settings.ACTION_HOME_SETTINGS), v)) throw ActivityLaunchFailedException()
        } catch (e: ActivityLaunchFailedException) {
            try {
                val pm = context.packageManager
                val cn = ComponentName(context, FakeActivity::class.java)
                // FakeActivity is enabled just long enough for the HOME intent to see a second
                // home activity, so a chooser appears instead of the current home starting
                // directly.
                pm.setComponentEnabledSetting(
                    cn,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                // The context may not be an Activity, so NEW_TASK is required for startActivity to
                // work here.
                context.startActivity(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
                // FakeActivity goes back to its manifest default right after the chooser is
                // started. If startActivity throws, this line is skipped and the component stays
                // enabled.
                pm.setComponentEnabledSetting(
                    cn,
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP
                )
            } catch (e: ActivityNotFoundException) {
                ErrorReporter2.logError(context)
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
                ErrorReporter2.report(e)
            }
        }
        // Whichever branch ran, this waits for the app to stop (the user leaving for settings or
        // the chooser) before reading the flag.
        activityHost.lifecycleCallbacks().awaitStop()
        launcherSettings.awaitFlag(false)
    }

    override fun showOutdatedDialog() {
        dialogManager.showDialog {
            setTitle(R.string.update_prompt_outdated_title)
            setMessage(
                concat(
                    context = this.context,
                    separator = R.string.concatenation_space,
                    R.string.update_prompt_outdated_description,
                    R.string.update_prompt_outdated_note,
                ),
            )

            addButtonRes(
                id = R.string.update_prompt_positive,
                onClick = { this@LauncherHomeController.openPlayStore(v = null) },
            )
            setNegativeButton(null)
        }
    }

    override fun launchHomeActivity(v: View?) {
        scope.launch {
            // The intent is resolved only with the new-settings flag, and off the main thread. A
            // null result in either case falls back to the home settings screen.
            val intent = if (BuildFlags.isNewSettings) {
                withContext(BackgroundDispatcher) {
                    ActivityOptionsBuilder.resolveIntent(context)
                }
            } else {
                null
            }

            if (intent == null) {
                openHomeSettings(v)
                return@launch
            }

            // With no view, sourceBounds is set to null.
            intent.sourceBounds = v?.getScreenBounds()

            // With a view, the launch animates from it. Otherwise a slide-in-from-bottom animation
            // is used, with an empty Bundle if none can be built.
            val bundle = if (v != null) {
                ActivityOptionsBuilder.makeBundle(v)
            } else {
                val animBundle = ActivityOptionsHelper.Animations.makeCustomAnimation(
                    context, R.anim.slide_in_bottom, R.anim.slide_out_top,
                ).toBundle() ?: Bundle()
                if (BuildFlags.isSplashScreenEnabled) {
                    // This bundle key selects the splash screen style for the launched activity.
                    animBundle.putInt("android.activity.splashScreenStyle", 1)
                }
                animBundle
            }
            // The launch time is recorded so a very quick cancel can be told apart from the user
            // backing out.
            val startNs = System.currentTimeMillis()
            launch { }

            val result = activityHost.startActivityForResult(
                intent, 5407, bundle,
            )

            // A RESULT_CANCELED within 500 ms of the launch is taken as the activity failing to
            // open, so home settings are opened instead.
            val failedFast = TimeUtils.isWithin(startNs, 500L)
            if (failedFast && result?.state == Activity.RESULT_CANCELED) {
                openHomeSettings(v)
            } else {
                launcherSettings.awaitFlag(false)
            }
        }
    }

    override fun openPlayStore(v: View?): Boolean {
        val i = Intent(Intent.ACTION_VIEW)
        i.data =
            Uri.Builder().scheme("market").authority("details")
                .appendQueryParameter("id", "com.example.launcher")
                .build()
        i.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.Builder().scheme("android-app").authority(context.packageName).build(),
        )

        // Only the Play Store package is accepted; pinning the component keeps any other market
        // handler out.
        for (info in PackageManagerUtils.queryIntent(context.packageManager, i)) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                val name = info.activityInfo
                i.component = ComponentName(
                    name.applicationInfo.packageName,
                    name.name,
                )
                ActivityLauncher.launch(context, i, v)
                return true
            }
        }
        // False means no Play Store activity was found, and callers fall back to another route.
        return false
    }

    override fun openDownloadLink(v: View?) {
        if (openPlayStore(v)) {
            return
        }
        // A null remote value falls back to the built-in releases link.
        val link = remoteConfig.getString("external_download_link")
            ?: "https://launcher.example/releases"
        Opener.open(context, link)
    }

    override suspend fun promptIfNotDefault(): Boolean {
        // If the flag is already set, no dialog is shown and the result is false.
        if (launcherSettings.awaitFlag(clear = false)) {
            return false
        }
        dialogManager.showDialog(DefaultLauncherPromptContent(this))
        return true
    }

    // What LauncherDefaultChecker reads of the controller (its settings, tracker and dialogs), under the names
    // that DefaultNoticeChecks.kt hands on as the checker's host.launcherSettings, host.tracker, host.dialogManager
    internal val checkerSettings: CacheStore get() = launcherSettings
    internal val checkerTracker: AnalyticsTracker2 get() = tracker
    internal val checkerDialogs: DialogHost get() = dialogManager

    companion object
}

// The names this file gives its helpers (README, Names): the prompt card factory
// (ClockTicker, the card's builder carries the context), the launcher's standing (CacheStore), the
// error log (DatabaseLog) and a view's bounds on screen (ViewUtilsKt)
private object LauncherDialog {
    fun show(
        owner: Context,
        builder: DialogConfig.Builder,
        titleRes: Int,
        confirmButton: Int,
        icon: Int,
        onConfirm: (DialogConfig, View) -> Unit,
    ): DialogConfig = builder.clockTicker.create(
        builder, textRes = titleRes, buttonRes = confirmButton, iconRes = icon, onButtonClick = onConfirm,
    )
}

private val DialogConfig.Builder.owner: Context
    get() = context

// A blacklisted build has a known issue (the update-issue prompt); otherwise it is only outdated
private fun CacheStore.isActionEnabled(): Boolean = isBlacklisted

// Zero while the launcher was never set as the default home
private fun CacheStore.getFeatureMode(): Long = lastSetAsDefaultDate

private object ErrorReporter2 {
    fun logError(context: Context) = DatabaseLog.reportMissingActivity(context)

    fun report(error: Throwable) = DatabaseLog.logError(error)
}

private fun View.getScreenBounds(): android.graphics.Rect = ViewUtilsKt.getScreenBounds(this)

// Named on the CacheStore's build state: the update prompt is offered while the build is outdated
private fun CacheStore.awaitDefault(): Boolean = isOutdated

// Checks the default-home state again after the user came back (refreshState; false keeps a
// suppressed prompt suppressed)
private suspend fun CacheStore.awaitFlag(clear: Boolean): Boolean = refreshState(clear)

// The app's lifecycle hub (follows ProcessLifecycleOwner): awaitStop resumes when the app stops
private fun AppLifecycle.lifecycleCallbacks(): dralalio.launcher.model.HomeActivityLifecycleCallbacks = lifecycle

// An activity's result code (startActivityForResult's answer)
private val AppLifecycle.ActivityResult.state: Int
    get() = resultCode

// The simple dialog that the block builds (DialogHost.show)
private fun DialogHost.show(dialog: (dralalio.launcher.dialog.DialogBuilder) -> Unit) = DialogHost.show(this, dialog)

// The remote settings' text value
private fun SettingsStore.getString(key: String): String? = settings.getString(key)

// The home role request (Android 10) and the splash screen style option (Android 13)
private val BuildFlags.Companion.isNewSettings: Boolean
    get() = isAtLeastQ

private val BuildFlags.Companion.isSplashScreenEnabled: Boolean
    get() = isAtLeastApi33

private val BackgroundDispatcher = kotlinx.coroutines.Dispatchers.IO

private object TimeUtils {
    // Whether no more than [millis] have passed since [start] (a System.currentTimeMillis() value)
    fun isWithin(start: Long, millis: Long): Boolean = System.currentTimeMillis() - start <= millis
}

private object PackageManagerUtils {
    fun queryIntent(pm: PackageManager, intent: Intent): List<android.content.pm.ResolveInfo> =
        pm.queryIntentActivities(intent, 0)
}

private object ActivityOptionsHelper {
    object Animations {
        fun makeCustomAnimation(context: Context, enterRes: Int, exitRes: Int): androidx.core.app.ActivityOptionsCompat =
            androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(context, enterRes, exitRes)
    }
}

/**
 * The system's request to become the default home app (RoleManager's ROLE_HOME, Android 10 and up);
 * null where the role can't be requested or the launcher already holds it.
 */
internal object HomeRoleRequest {
    fun resolveIntent(context: Context): Intent? {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return null
        }
        val roleManager = context.getSystemService(android.app.role.RoleManager::class.java) ?: return null
        if (!roleManager.isRoleAvailable(android.app.role.RoleManager.ROLE_HOME) ||
            roleManager.isRoleHeld(android.app.role.RoleManager.ROLE_HOME)
        ) {
            return null
        }
        return roleManager.createRequestRoleIntent(android.app.role.RoleManager.ROLE_HOME)
    }

    // The launch animation from the view
    fun makeBundle(view: View): Bundle? = TransitionHelper.makeTransitionBundle(view)
}

// Joins the strings with the separator string between them
private fun concat(context: Context, separator: Int, vararg parts: Int): CharSequence =
    parts.joinToString(context.getString(separator)) { context.getString(it) }

// The simple dialog (DialogHost.loadViewModel) and its builder's names here
fun DialogHost.showDialog(block: dralalio.launcher.dialog.DialogBuilder.() -> Unit) {
    loadViewModel(null, block)
}

private fun dralalio.launcher.dialog.DialogBuilder.addButtonRes(id: Int, onClick: () -> Unit) =
    setPositiveButton(textRes = id, action = { _, _ -> onClick() })

// No text of its own: the dialog's cancel button
private fun dralalio.launcher.dialog.DialogBuilder.setNegativeButton(action: Nothing?) = setCancelButton()
