package app.di

import android.content.Context
import android.text.format.DateFormat
import app.ItemInfo as LauncherItem
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.savesystem.Database
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogHost2(
    // a field for the Java callers (ItemHolderHost's surveyinternal reads yearInReview.scope)
    @JvmField
    val scope: CoroutineScope,
    val settings: UserHandleHelper,
    val database: Database,
    // fields for the Java survey question (PhoneOveruseSurveyJob reads dialogHost2.dialogs and .context)
    @JvmField
    val dialogs: DialogHost,
    @JvmField
    val context: Context,
    @JvmField val statsSource: UsageAnalyticsController,
    val appInfoHelper: ClockSource2,
    val calendarHelper: TimeTextFormatter,
    val saveInfoSource: Navigator,
    val appInfoSource: AppInfoSource,
    val iconPackApi: ShortcutStore,
    val usageTimeSource: ScreenStateMonitor,
    val config: HapticSettings
) {
    val saveMetadata: EntryWriter = database.getSaveMetadata()
    val clock: TimelineDao = database.getSaveSlots()
    /** The fonts the yearly review's counter is set in (UsageCounterAnimator's `host.formatter`). */
    @JvmField val formatter: ClockSource2 = appInfoHelper

    /**
     * The yearly phone-use dialog's content (`phoneUseDuration`): the year's label as its title and the year's screen
     * time counting up on the counter (UsageCounterAnimator), which then shows it as the usage texts round it.
     */
    @Suppress("UNCHECKED_CAST")
    fun dralalio.launcher.dialog.DialogBuilder.phoneUseDuration(context: Context, label: CharSequence, millis: Long) {
        setTitle(label)
        setContentView(R.layout.dialog_usage_counter, UsageCounterAnimator(this@DialogHost2, millis) as (dralalio.launcher.dialog.SimpleSheetDialog, android.view.View) -> Unit)
    }

    /** The scope under its getter's name, for the Java callers that read it so (SurveyPresenter). */
    fun getScope(): CoroutineScope = scope

    suspend fun showPhoneUseYear() {
        val year = PreferencesStore.currentYear()
        val range = PreferencesStore.yearRange(year)
        val usage = usageTimeSource.usageFor(range)
        val label = context.getString(R.string.your_phone_use_in_year_x, year.toString())
        val millis = usage.inWholeMilliseconds
        dialogs.pickOption(null) { phoneUseDuration(context, label, millis) }
    }

    suspend fun processAppOpen(out: SelectionOverlay, app: ListSelection) {
        // The yearly usage dialog is awaited before the card is added, so the card appears only
        // after that call returns.
        showPhoneUseYear()
        val (compare, pkg, compare2) = app
        out.addCard(PhoneUsageCards(compare, pkg, compare2))
    }

    suspend fun yearRangeLabel(range: TimeRange): String {
        val rangeBegin = range.start
        val rangeEnd = range.end
        // Both range queries run on the IO dispatcher so the database read stays off the caller's
        // thread.
        val (first, last) = withContext(Dispatchers.IO) {
            Pair(
                saveMetadata.getFirstInRange(rangeBegin, rangeEnd),
                saveMetadata.getLastInRange(rangeBegin, rangeEnd)
            )
        }
        // The skeleton "Md" is localized, so the day/month order and separator follow the device
        // locale.
        val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "Md")
        var from = rangeBegin
        var to = rangeEnd
        // With no entry in the range, the label falls back to the full range bounds instead of the
        // recorded dates.
        if (first != null) {
            from = first.date
        }
        if (last != null) {
            to = last.date
        }
        // Example: data covering 330 of 365 days gives about 0.904, which is at least 0.9, so only
        // the year is shown; 300 days gives about 0.82 and appends the dates.
        val covered = (to - from).toFloat()
        // When the recorded data spans most of the year only the year is shown,
        // otherwise the actually covered dates are appended.
        return if (covered / 365.days.inWholeMilliseconds >= 0.9f) {
            PreferencesStore.currentYear().toString()
        } else {
            val fromText = DateFormat.format(pattern, from)
            val toText = DateFormat.format(pattern, to)
            "${PreferencesStore.currentYear()} ($fromText\u2013$toText)"
        }
    }

    data class AppOpenEvent(
        val packageUser: AppKey,
        val timestamp: Long,
        val type: LaunchSource
    )

    companion object

    data class TopAppInfo(
        @JvmField
        val itemInfo: LauncherItem,
        @JvmField
        val index: Int,
        @JvmField
        val appLaunchCount: Int,
        @JvmField
        val notificationOpenCount: Int,
        val estimatedUsageDuration: Duration
    )

    /**
     * Ordering uses only timestampMillis; launchCount and openCount play no part in sorting.
     */
    class SortableTimestamp : Comparable<SortableTimestamp> {
        var timestampMillis: Long = 0
        var launchCount = 0
        var openCount = 0
        override fun compareTo(other: SortableTimestamp): Int =
            timestampMillis compareTo other.timestampMillis
    }

    /** BucketedUsageLoader's counter of the usage credited to one app: [SortableTimestamp] under the loader's name. */
    typealias UsageCounter = SortableTimestamp

    /** An app's place in BucketedUsageLoader's ranking: its [TopAppInfo] under the loader's names. */
    class TopApp(groupIndex: Int, itemType: LauncherItem, launchCount: Int, timestamp: Duration, openCount: Int) {
        val info = TopAppInfo(itemType, groupIndex, launchCount, openCount, timestamp)
    }
}
