package app.di

import android.content.Context
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the services of the phone-use review once, so that each run only supplies its coroutine
 * scope to get a DialogHost2 (TwelveDependencyFactory builds it; RegistryAction binds it under this
 * name; the "surveyinternal" command and the phone usage cards create their review from it).
 */
class ListItemFactory(
    val settings: UserHandleHelper,
    val database: Database,
    val dialogs: DialogHost,
    val context: Context,
    val statsSource: UsageAnalyticsController,
    val appInfoHelper: ClockSource2,
    val calendarHelper: TimeTextFormatter,
    val saveInfoSource: Navigator,
    val appInfoSource: ModelApi,
    val iconPackApi: ShortcutStore,
    val usageTimeSource: ScreenStateMonitor,
    val config: HapticSettings,
) {
    /** A new review on the given scope; every review shares this factory's services. */
    fun create(scope: CoroutineScope): DialogHost2 = DialogHost2(
        scope,
        settings,
        database,
        dialogs,
        context,
        statsSource,
        appInfoHelper,
        calendarHelper,
        saveInfoSource,
        appInfoSource,
        iconPackApi,
        usageTimeSource,
        config,
    )
}
