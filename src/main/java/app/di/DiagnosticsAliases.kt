package app.di

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import dralalio.launcher.dialog.SimpleSheetDialog
import app.HomePresenter
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogContentHost
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

// DiagnosticsReporter's names (the secret commands' dumps, J36) for what stands under other names.

/** The licence the diagnostics refresh is the account session's. */
typealias LicenseService = AppDispatchers

/** The apps of the home model, each with its usage count. */
fun ModelApi.itemsData(): List<AppShortcutItem> = getVisibleSlotItems()

/** How often the app was opened (the count the usage buckets divide; ScoreComparator sorts by it). */
val AppShortcutItem.usage: Int get() = screenId

/** The usage levels the home lists mark apps by: the often-used bucket starts at 7 % of all app starts (UsageBucketer). */
class UsageLevels(val oftenThreshold: Int)

/** The usage buckets of [UsageAnalyticsController], as the usage dump reads them through the home presenter. */
fun HomePresenter.config(): UsageAnalyticsController.UsageBucketer =
    UsageAnalyticsController.UsageBucketer(GlobalContext.get().get())

val UsageAnalyticsController.UsageBucketer.usageLevels: UsageLevels
    get() = UsageLevels((usageCount * 0.07).toInt())

/** The usage table's records of a time span. */
fun EntryWriter.entriesBetween(from: Long, to: Long): List<ActivityRecord> = listInRange(from, to)

/** The record's app by its title in the home model (its key when the app is gone). */
val ActivityRecord.label: String
    get() = GlobalContext.get().get<ModelApi>().findVisibleItem(item)?.title ?: item.toString()

val ActivityRecord.timestamp: Long get() = date

/** The icon pack in use and its name. */
suspend fun CoroutineScopeHolder.currentIconPack(): IconPackInfo? = loadIconPackInfo()

fun CoroutineScopeHolder.packName(): String = getIconPackLabel()

/** Told when a check needs an icon pack and none is applied. */
object NoIconPackHint {
    fun show(context: Context) = Toast.makeText(context, "No icon pack applied", Toast.LENGTH_SHORT).show()
}

/** The apps that were opened, most used first, each with its usage count (the most used apps' tags dump). */
object MostUsedApps {
    fun all(): Map<String, Int> = GlobalContext.get().get<ModelApi>().getVisibleSlotItems()
        .filter { it.usage != 0 }
        .sortedByDescending { it.usage }
        .associate { it.itemType.packageName to it.usage }
}

/** The similar apps the backend knows for a package (the tags' counterpart). */
suspend fun AppSearchRepository.collectEntries(packageName: String?): List<String> = collectSubtitles(packageName)

/** The icon assistant is on. */
val AppRepository2.isEnabled: Boolean get() = assistantEnabled

/** A stored switch. */
object PreferenceUtil {
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}

/** Opens a dialog and returns its model (shown at once), and takes it away again. */
fun DialogHost.createViewModel(type: PlanType?, content: DialogBuilder.() -> Unit): DialogContentHost = loadViewModel(type, content)

fun DialogHost.showViewModel(model: DialogContentHost, expectContentChange: Boolean) = toggleSelection(model, expectContentChange)

/** Billing is ready (the external-purchase check's "bil"). */
fun ProductRepository.isOnline(): Boolean = isReady

/** The Play Store is enabled on the device (the external-purchase check's "app"). */
suspend fun ShortcutStore.startApp(packageName: String): Boolean = isPackageEnabled(packageName)

/** The app was installed by the Play Store (the external-purchase check's "src"). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun InstallSourceCheck(context: Context): suspend (CoroutineScope) -> Boolean =
    InstallerSourceCheck(context, null) as suspend (CoroutineScope) -> Boolean

/** The app's first start, from which the external-purchase check counts its hours. */
fun CacheStore.lastTimestamp(): Long = firstStartTime

object TimeUtil {
    /** [time] lies less than [span] milliseconds back. */
    fun isWithin(time: Long, span: Long): Boolean = System.currentTimeMillis() - time <= span
}

/** What the analytics dialog tells: the opt-in, whether collection runs, and the crash id. */
fun AnalyticsTracker2.describe(): String =
    "analytics enabled: ${isAnalyticsEnabled()}\ncollection enabled: ${isCollectionEnabled()}\nuser id: ${getUserId()}"

/** The app's debug build. */
val BuildFlags.Companion.debug: Boolean get() = FeatureFlags.isDebug

/** The dialog's title from a string resource (EnableSettingDialogAction's name). */
fun DialogBuilder.setContentRes(contentRes: Int) = setContentRes(contentRes)

/** A content view of [layoutRes], bound by [binder] once inflated (EnableSettingDialogAction's name). */
fun DialogBuilder.addButtonRes(layoutRes: Int, binder: (SimpleSheetDialog, View) -> Unit) = addButtonRes(layoutRes, binder)

/** Whether the dialog opens with its animation (EnableSettingDialogAction turns it off). */
var DialogContentHost.container: Boolean
    get() = animated
    set(value) { animated = value }

/** An app's key in the backend's tables: its package name. */
val AppKey.key: String get() = packageName
