package app.di

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import androidx.core.content.edit
import app.di.DatabaseReinitializer.ReinitializationType.ALL_ICONS
import app.di.DatabaseReinitializer.ReinitializationType.APP_ALL_PROPERTIES
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import app.Dispatcher2
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import java.io.File
// The service that version 700 asks to load again with a restart: the wallpaper and theme service
// (updateWallpaperState; a changed dark background recreates the home activity)
import app.di.PageLoader as AppRestarter
// The analytics service whose one step version 500 runs (track = syncUserId, the Crashlytics user id)
import app.di.AnalyticsTracker2 as Analytics
// The account session holder (UserDataManager): a kept session is its user data
import app.di.AppDispatchers as PendingStateHolder
// The DAO of the ContextualProfile table (Database.getSaveCache): the morning routines, counted by version 815
import app.EventBus as MorningRoutineDao
// The home layout of version 817's step is the feeds (Navigator): the home widgets feed (kind 5) is the widget
// stack, its items the placed widgets (LauncherWidgetView, as HomeScreen reads them)
import app.di.Navigator as HomeLayoutRepository
import app.di.LauncherWidgetView as WidgetStackItem
// The stack's stored row is its widget's row of the Widget table (Database.getSaveEvents' DAO)
import app.SaveEventLog as WidgetStackDao
import app.di.WidgetSnapshot
import dralalio.launcher.R

class LauncherMigration(
    private val appVersion: Int,
    private val container: KoinComponent,
    private val context: Context,
    private val preferences: SharedPreferences,
) {

    suspend fun migrate(scope: CoroutineScope) {
        if (appVersion < 390 && BuildFlags.isApi25) {
            val items = withContext(Dispatchers.IO, DatabaseEntriesLoader(container))
            val provider = koin().get<LocaleProvider>()
            ShortcutUpdater(
                startUpdate = false,
                forceUpdate = true,
                packages = items,
                database = provider.appsSource,
                coroutineScope = provider.shortcutStore,
                entityMapperProvider = provider.iconStore,
                shortcutStore = provider.itemModel,
                launcherContext = provider.userStore,
                scope = provider.callbacks,
            ).updateShortcuts()
        }

        if (appVersion < 450) {
            val file = File(context.cacheDir, "weather")
            try {
                if (file.exists()) {
                    file.delete()
                }
            } catch (exception: SecurityException) {
                DatabaseLog.logError(exception)
            }
        }

        if (appVersion < 460) {
            koin().get<ShortcutRepository>().reinitialize(APP_ALL_PROPERTIES)
        }

        if (appVersion < 500) {
            if (preferences.contains("dralalio.launcher.key.CUSTOM_FONT_NAME")) {
                try {
                    val file = File(context.filesDir, "launcher_font.ttf")
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (exception: Exception) {
                    DatabaseLog.logError(exception)
                }
                preferences.edit { remove("dralalio.launcher.key.CUSTOM_FONT_NAME") }
            }
            koin().get<Analytics>().track()
        }

        if (appVersion < 700) {
            koin().get<AppRestarter>().load(restart = true, false, null)
            val settings = koin().get<Dispatcher2>()
            if (settings.featureMode.isPersistable) {
                settings.setFlag(true, 16384L)
            } else {
                // Enables every single flag contained in the mask 0xa401
                for (bit in 0 until 64) {
                    val flag = 1L shl bit
                    if (flag > 0xa401L) break
                    if ((0xa401L and flag) == flag) settings.setFlag(true, flag)
                }
            }
        }

        if (appVersion < 702) {
            koin().get<ShortcutRepository>().reinitialize(ALL_ICONS)
        }

        if (appVersion < 800) {
            koin().get<UsageStatsTracker>().start()
        }

        if (appVersion < 807) {
            koin().get<ShortcutRepository>().reinitialize(APP_ALL_PROPERTIES)

            preferences.edit { remove("dralalio.launcher.key.FORCED_LOCALE") }

            if (!koin().get<UsageAnalyticsController>().isAdvancedUsageEnabled()) {
                koin().get<Dispatcher2>().setFlag(false, 2048L)
            }
        }

        if (appVersion <= 807) {
            if (koin().get<PendingStateHolder>().getPending() != null) applyPendingState(
                koin().get<Context>(),
                koin().get<RemoteConfig>()
            )

            preferences.edit { remove("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION") }
        }

        if (appVersion <= 815) {
            val hasEntries = koin().get<MorningRoutineDao>().count() != 0
            preferences.edit {
                putBoolean(
                    "dralalio.launcher.key.MORNING_MODE_SURVEY_TAKEN",
                    !hasEntries
                )
            }
        }

        if (appVersion <= 817) {
            koin().get<ShortcutRepository>().reinitialize(ALL_ICONS)
            val app = CollectionHelpers.firstOrNull(
                koin().get<HomeLayoutRepository>()
                    .currentLayout().widgets
            ) as WidgetStackItem?
            if (app != null) {
                val stack = try {
                    koin().get<WidgetStackDao>()
                        .findById(app.stack.id)
                } catch (exception: SQLException) {
                    DatabaseLog.logError(exception)
                    null
                }
                if (stack != null && stack.rowSpan == 1) {
                    preferences.edit { putBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", true) }
                }
            }
        }

        preferences.edit { putInt("dralalio.launcher.key.VERSION_NAME", 901) }

        if (!LauncherBootstrap.checkBootState(preferences)) {
            koin().get<SettingsReader>().setBoolean(true)
        }
    }

    @OptIn(KoinInternalApi::class)
    private fun koin(): Scope {
        return if (container is KoinScopeComponent) container.scope
        else GlobalContext.get().scopeRegistry.rootScope
    }

    // The rows a stored widget spans: its height (dp) in the home's virtual widget cells (widget_virtual_cell_height,
    // the cell LauncherWidgetView.SizeCalculator sizes widgets by); a height within one cell spans one row
    private val WidgetSnapshot.rowSpan: Int
        get() {
            val cell = context.resources.getDimensionPixelSize(R.dimen.widget_virtual_cell_height)
            val height = (minHeightDp * context.resources.displayMetrics.density).toInt()
            return maxOf(1, (height + cell - 1) / cell)
        }
}

// The list's first element, or null when it is empty (kotlin's firstOrNull, as the decompiled step calls it)
private object CollectionHelpers {
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
}

// The home layout as it stands: the home widgets feed (Navigator.getGroupedFeed)
private fun HomeLayoutRepository.currentLayout(): FeedGroup = groupedFeed

// The feed's placed widgets in their order, the first one shown on top of the stack
private val FeedGroup.widgets: List<WidgetStackItem>
    get() = currentInfo

// The stack a widget stands in is stored as the widget's own row (key type 1, its id the Widget row's id): the
// stack's widgets all take one height (WidgetStackManager sizes them alike)
private val WidgetStackItem.stack: ItemKey
    get() = key
