/*
 * Collects diagnostic data from injected stores and services, formats it as text and shows it in a
 * dialog through the injected DialogHost. Each public suspend function is an independent action
 * and needs no call order. Heavy lookups run inside withContext on the Default or IO dispatcher,
 * and only the finished text comes back for display. Long-lived dependencies are lazy Koin fields,
 * while the rest are resolved with get() on each call. Some actions catch one exception type and
 * hand it to the error reporter instead of showing a dialog.
 */
package app.di

import android.content.SharedPreferences
import android.content.pm.InstallSourceInfo
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.VeException
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.HomePresenter as UsageStats
import dralalio.launcher.niagarald.refresh
import app.di.HapticFeedback2 as ErrorReporter
import app.di.ModelApi as AppItemStore
import app.di.TextDialogContent as MessageDialogContent
import app.di.CoroutineScopeHolder as IconPackSource
import app.di.AppSearchRepository as TagRepository
import app.di.MostUsedApps as FeatureFlags
import app.di.AppRepository2 as IconAssistant
import app.DataRepository as IconReplacer
import app.di.ProductRepository as NetworkMonitor
import app.di.CacheStore as TimestampStore
import app.di.AnalyticsTracker2 as AnalyticsSettings

/**
 * The activity is the Context for toasts and string resources and supplies the package manager;
 * JvmField exposes it to Java as a plain field.
 */
class DiagnosticsReporter(@JvmField val activity: LauncherBaseActivity) : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, like the other injected fields below.
     */
    val dialogs: DialogHost by inject()
    private val usageStats: UsageStats by inject()
    private val preferences: SharedPreferences by inject()
    private val errorHandler: ErrorReporter by inject()

    /**
     * The dialog appears only when the refresh returns normally; a VeException skips it and goes
     * to the error reporter with a null second argument.
     */
    suspend fun licenseInfo() {
        try {
            get<LicenseService>().refresh()
            dialogs.showDialog(LicenseDialogContent)
        } catch (e: VeException) {
            errorHandler.report(e, null)
        }
    }

    suspend fun usageReport() {
        // Returns silently before initialization, so no dialog is shown then.
        if (!LauncherApplication.initialized) return
        // Filtering, sorting and joining run on the Default dispatcher, and only the finished
        // string returns to the caller's context.
        val report = withContext(Dispatchers.Default) {
            val items = get<AppItemStore>().itemsData()
            // Items with zero usage are dropped here and are counted in the prefix as rarely used
            // through items.size minus usedItems.size.
            val usedItems = items
                .filter { it.usage != 0 }
                .sortedWith(ScoreComparator<Any>())
            val oftenThreshold = usageStats.config().usageLevels.oftenThreshold
            // Only usage strictly above the threshold counts as often, and the remaining used
            // items count as occasional; usages 5, 3 and 3 with threshold 3 give often 1 and
            // occasionally 2.
            val count = usedItems.count { it.usage > oftenThreshold }
            // The body lists every used item on its own line, in the comparator's order.
            usedItems.joinToString(
                separator = "\n",
                prefix = "Number of ... used apps: \noften: $count \noccasionally: ${usedItems.size - count}\nrarely: ${items.size - usedItems.size}\n\nAt least occasionally used (usage > $oftenThreshold means often used):\n",
                transform = { ItemLabelFormatter(it) as CharSequence }
            )
        }
        val title = activity.getString(R.string.dialog_debug_dump_usage)
        dialogs.showDialog(MessageDialogContent(title, report))
    }

    suspend fun showUsageSummary() {
        if (!LauncherApplication.initialized) return
        val now = System.currentTimeMillis()
        // one week back
        val weekAgo = now - 604800000L
        // The query runs on the IO dispatcher and covers the span from weekAgo up to the current
        // time.
        val entries = withContext(Dispatchers.IO) {
            get<Database>().usageDao().entriesBetween(weekAgo, now)
        }
        val text = StringBuilder()
        // Uses the device locale with a two-digit year and 24-hour time.
        val format: Format = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        for (e in entries) {
            text.append("${e.label} ")
            text.append(format.format(e.timestamp))
            text.append("\n")
        }
        dialogs.showDialog(LastWeekUsageAction(text))
    }

    suspend fun checkInvalidIcons() {
        // The toast appears before any lookup, so it also shows when no icon pack is set and the
        // method returns early.
        Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show()
        val iconPack = get<IconPackSource>().currentIconPack()
        if (iconPack == null) {
            NoIconPackHint.show(activity)
            return
        }
        // The filter is the coroutine block run on the IO dispatcher; its result chooses between
        // the two messages below.
        val invalidIcons = withContext(Dispatchers.IO, DrawableNameFilter(iconPack))
        val body = buildString {
            if (invalidIcons.isEmpty()) {
                append("No invalid icons 🎉")
            } else {
                append("${invalidIcons.size} <item> entries in the icon pack's res/xml/drawable.xml file don't point to a valid drawable. Please contact the icon pack developer that they should remove these entries or let them point to a drawable.")
                append("\n\n")
                append("Invalid entries:\n")
                // joinToString uses its default ", " separator here.
                append(invalidIcons.joinToString { ItemNameGetter(it) as CharSequence })
            }
        }
        // The dialog title is read from the pack source again, not taken from iconPack.
        dialogs.showDialog(MessageDialogContent(get<IconPackSource>().packName(), body))
    }

    suspend fun dumpUsageLog() {
        try {
            val logs = withContext(Dispatchers.IO) {
                StringBuilder().apply {
                    // Each item adds "title (key): " followed by the repository result and a blank
                    // line.
                    for (appItemInfo in get<AppItemStore>().itemsData()) {
                        val key = appItemInfo.itemType.key
                        append(appItemInfo.title)
                        append(" (")
                        append(key)
                        append("): ")
                        append(get<TagRepository>().collectTitles(key))
                        append("\n\n")
                    }
                }
            }
            // A ServerConnectionException thrown while the text is built skips this dialog and
            // goes to the error reporter.
            dialogs.showDialog(TagsFooterAction(logs))
        } catch (e: ServerConnectionException) {
            errorHandler.report(e, null)
        }
    }

    suspend fun dumpItemEntries() {
        try {
            val logs = withContext(Dispatchers.IO) {
                StringBuilder().apply {
                    for (appItemInfo in get<AppItemStore>().itemsData()) {
                        val key = appItemInfo.itemType.key
                        append(appItemInfo.title)
                        append(" (")
                        append(key)
                        append("): ")
                        // Same output shape as dumpUsageLog, but built from collectEntries and
                        // shown with a different dialog action.
                        append(get<TagRepository>().collectEntries(key))
                        append("\n\n")
                    }
                }
            }
            dialogs.showDialog(TagsHeaderAction(logs))
        } catch (e: ServerConnectionException) {
            errorHandler.report(e, null)
        }
    }

    suspend fun showNextAlarm() {
        val alarms = get<AlarmScheduler>()
        // The scheduler is resolved first, and the next alarm time is read only after the
        // one-second pause.
        delay(1000L)
        val nextAlarm = alarms.nextAlarmMillis()
        // A fixed US locale and GMT zone give the same UTC text with a literal Z on every device.
        val text = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }.format(nextAlarm)
        dialogs.showDialog(MessageDialogContent("Next alarm", text))
    }

    suspend fun dumpPreferenceCollections() {
        try {
            val text = withContext(Dispatchers.IO) {
                StringBuilder().apply {
                    // Only the keys are used; each key is looked up in the tag repository instead
                    // of reading its own value.
                    for ((key, _) in FeatureFlags.all()) {
                        val value = get<TagRepository>().collectTitles(key)
                        append(key)
                        append(": ")
                        append(value)
                        append("\n\n")
                    }
                }
            }
            dialogs.showDialog(TagsSectionAction(text))
        } catch (e: ServerConnectionException) {
            errorHandler.report(e, null)
        }
    }

    suspend fun toggleIconAssistantAutoApply() {
        val iconAssistant = get<IconAssistant>()
        // A disabled assistant stops here, before the stored preference changes.
        if (!iconAssistant.isEnabled) {
            Toast.makeText(activity, "Please enable the Icon Assistant first", Toast.LENGTH_LONG).show()
            return
        }
        val prefs = iconAssistant.preferences
        // Flips the stored flag; a missing key counts as false, so the first call turns it on.
        val enable = !prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)
        PreferenceUtil.putBoolean(prefs, "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", enable)
        delay(2000L)
        val viewModel = dialogs.createViewModel(null, EnableSettingDialogAction(enable))
        delay(2000L)
        // When the flag was switched off, the prepared view model is shown and the method ends;
        // when it was switched on, icons are replaced with the auto replace and restore mode
        // instead.
        if (!enable) {
            dialogs.showViewModel(viewModel, false)
            return
        }
        get<IconReplacer>().replaceIcons(usageStats, IconRestorer.RestoreMode.IA_AUTO_REPLACE_AND_RESTORE)
    }

    suspend fun checkPrediction() {
        // Each line is a tag, a colon and a boolean; flg is always true, pfr is the stored
        // preference as is, and the other lines hold the negation of their check.
        val value = buildString {
            append("flg:true\n")
            append("bil:")
            append(!get<NetworkMonitor>().isOnline())
            append("\n")
            append("app:")
            val shortcuts = get<ShortcutStore>()
            append(!shortcuts.startApp("com.android.vending"))
            append('\n')
            append("src:")
            // This check and the next run as coroutine blocks on the IO dispatcher.
            append(!withContext(Dispatchers.IO, InstallSourceCheck(activity)))
            append('\n')
            append("emu:")
            append(!withContext(Dispatchers.IO, ContextCheckLambda(activity) as suspend (kotlinx.coroutines.CoroutineScope) -> Boolean))
            append("\n")
            append("tim:")
            // six hours
            append(!TimeUtil.isWithin(get<TimestampStore>().lastTimestamp(), 21600000L))
            append("\n")
            append("pfr:")
            append(preferences.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false))
            append('\n')
        }
        // The raw text goes through PromptSettings.format before it is displayed.
        val formatted = PromptSettings.format(value)
        dialogs.showDialog(MessageDialogContent("External check", formatted))
    }

    suspend fun analyticsInfo() {
        val title = activity.getText(R.string.dialog_analytics_title)
        val info = get<AnalyticsSettings>().describe()
        dialogs.showDialog(MessageDialogContent(title, info))
    }

    suspend fun getApplicationSource() {
        // The install source lookup runs on the Main dispatcher.
        val installSourceInfo: InstallSourceInfo = withContext(Dispatchers.Main) {
            AppDispatchers.installSourceInfo(activity.packageManager)
        }
        val sb = StringBuilder()
        // The packageSource line is added only when BuildFlags.debug is set.
        if (BuildFlags.debug) {
            sb.append("packageSource: ")
            sb.append(installSourceInfo.packageSource)
            sb.append('\n')
        }
        sb.append("originatingPackageName: ")
        // StringBuilder.append writes "null" for any package name that is null.
        sb.append(installSourceInfo.originatingPackageName)
        sb.append("\ninitiatingPackageName: ")
        sb.append(installSourceInfo.initiatingPackageName)
        sb.append("\ninstallingPackageName: ")
        sb.append(installSourceInfo.installingPackageName)
        sb.append('\n')
        ApplicationSource.show(dialogs, sb.toString())
    }
}
