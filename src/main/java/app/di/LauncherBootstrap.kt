/*
 * Builds the launcher's startup state inside one constructor. Four values load in parallel on the
 * IO dispatcher, are awaited into a SaveContext and are registered in the root Koin scope together
 * with the bootstrap itself. Construction then resolves the startup components, sets
 * LauncherCore's config state, session, DataHub and Coordinator in that order, and migrates stored
 * preferences step by step according to the stored version. The stored boot state selects one of
 * two follow-up paths, and a database cleanup starts when the last one is old enough. Apart from
 * the launched coroutines, every step runs in source order, so later steps can rely on the
 * registrations and assignments made before them.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import kotlin.coroutines.EmptyCoroutineContext
import app.Dispatcher2
import app.di.ScreenStateTracker as UsageTracker
// Names the bootstrap gives to the classes it resolves (see README, Names)
import app.di.ItemRepository as PackageMonitor
import app.di.PageLoader as WallpaperObserver
import app.di.IconCache as ShortcutLoader
import app.di.HomeClockSettings as Clock3
import app.di.AppIconsState as AppState
// The first-run gate is the first start's set-up (its model, dialog and onboarding: DialogSetup)
import app.di.DialogSetup as LockStore

/**
 * Startup bootstrap that performs one-time migration and settings resolution.
 */
class LauncherBootstrap(
    context: Context,
) : KoinComponent {
    /**
     * These fields are delegated with inject(), so each is resolved from Koin on its first read
     * and not at construction. firstRunGate, appState and databaseCleanup are first read in the
     * boot-state and cleanup steps near the end of init.
     */
    val firstRunGate: LockStore by inject()
    val databaseCleanup: DatabaseCleanup by inject()
    val appState: AppState by inject()
    val widgetLazy: ShortcutStore by inject()

    /** Async providers for core dependencies used during bootstrap. */
    val dependencies: StartupDependencies

    init {
        // The scope's own dispatcher is main, but every async below passes Dispatchers.IO, so the
        // loaders run off the constructing thread and can finish while runBlocking waits on it.
        // MainScope carries a SupervisorJob, so one failing loader does not cancel the others; its
        // failure appears when loadSnapshot awaits it.
        val startupScope = MainScope()
        val dispatcher = Dispatchers.IO
        val firstRunProvider = startupScope.async(dispatcher) { loadFirstRunLogger(context) }
        val prefsProvider = startupScope.async(dispatcher) { loadPreferences(context) }
        val bootStateProvider = startupScope.async(dispatcher) { loadBootStateController(context) }
        // The migration loader receives the preferences Deferred rather than its value. It can
        // await the preferences inside its own coroutine while all four loaders start at once.
        val migrationProvider = startupScope.async(dispatcher) { loadMigrationOutcome(context, prefsProvider) }
        dependencies = StartupDependencies(
            context,
            firstRunProvider,
            prefsProvider,
            bootStateProvider,
            migrationProvider,
        )

        // Registers the awaited startup values and this bootstrap in the root Koin scope.
        val startupValues = runBlocking(EmptyCoroutineContext) { dependencies.loadSnapshot() }
        // runBlocking holds the constructing thread until all four loaders are done. Both
        // declarations come before the get calls below, so every component resolved afterwards can
        // find the SaveContext and this bootstrap in Koin.
        getKoin().declare(startupValues)
        getKoin().declare(this)

        // Resolves these components eagerly during startup.
        get<AppIndexer>()
        get<IconLoader>()
        get<PackageMonitor>()
        get<ManagedProfileReceiver>() // the work profile's broadcasts reach the app list with the package changes (J07)
        get<WallpaperObserver>()
        get<UsageTracker>()
        get<ShortcutLoader>()
        get<WidgetHostManager>()

        // The order matters here. DataHub is built from the core's modules and sources, then read
        // back from core.dataHub to build the Coordinator, so the Coordinator is always given the
        // hub that was just assigned.
        val core = get<LauncherCore>()
        core.configState = ConfigState(core.config.channelConfig)
        core.session().begin()
        val modules = core.modules
        core.dataHub = DataHub(
            core.packageSource,
            core.iconSource,
            modules.settingsRepository,
            modules.appRepository,
            modules.iconRepository,
            modules.analyticsTracker,
            modules.wallpaperRepository,
            modules.shortcutRepository,
            modules.widgetRepository,
            modules.searchRepository,
            modules.contactRepository,
            modules.usageRepository,
            modules.folderRepository,
            modules.themeRepository,
            modules.gestureRepository,
            modules.channelConfig,
            modules.notificationHelper,
            modules.clockRepository,
            modules.weatherRepository,
            modules.calendarRepository,
        )
        val dataHub = core.dataHub
        val services = core.services
        core.coordinator = Coordinator(
            dataHub,
            services.channelConfig,
            services.taskRunner,
            services.settingsRepository,
            services.eventSink,
        )
        // The core is registered as a lifecycle observer only after configState, the session
        // start, dataHub and coordinator are all in place.
        core.lifecycle.observers().register(core)

        get<NotificationListenerBridge>()
        get<BackupScheduler>()
        // The Pro upgrade starts with the app (ProPurchasePresenter2.onCreate): its home cards, the foreground
        // activity for Play's in-app messages, the cached free-trial length and the special offer
        (get<ActionRunner>() as PurchaseListener).onCreate()

        val sp = get<SharedPreferences>()
        // A missing version key reads as 0 and is treated as a fresh install: 901 is written and
        // used as the current version, so no migration step runs. For example, a stored 0 becomes
        // 901 and nothing migrates, while a stored 450 runs only the 460, 470, 472, 480 and 490
        // steps.
        var prefsVersion = sp.getInt("dralalio.launcher.key.VERSION_NAME", 0)
        if (prefsVersion == 0) {
            sp.edit {
                putInt("dralalio.launcher.key.VERSION_NAME", 901)
            }
            prefsVersion = 901
        }

        // Migrates preferences written by older versions.
        val migration = PreferenceMigration()
        if (prefsVersion != 901) {
            with(migration) {
                // A stored version above 901 fails this require with IllegalArgumentException and
                // stops construction.
                require(prefsVersion < 901)
                val preferences = get<SharedPreferences>()
                val context = get<Context>()
                // Most steps write through this one batched editor, which commits only at
                // edit.apply() below.
                val edit = preferences.edit()

                // Thresholds mix inclusive (<=) and exclusive (<) bounds. Each step runs for every
                // stored version up to its bound, and a version runs all the steps it falls under,
                // in this order.
                if (prefsVersion <= 119) {
                    edit.remove("dralalio.launcher.key.HIGH_USAGE_COUNT")
                }
                if (prefsVersion <= 120) {
                    get<Clock3>().currentUseLensSpec()
                }
                // This step overlaps with the next two. A version of 130 skips this
                // device-dependent reset, yet the 136 and 140 steps still set
                // N_SHORTCUTS_INITIALIZED to false, so every version up to 140 ends with it false.
                if (prefsVersion <= 125 && !FeatureFlags.isAtLeastN1 && preferences.getBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)) {
                    edit.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)
                }
                if (prefsVersion <= 136) {
                    edit.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)
                }
                if (prefsVersion <= 140) {
                    edit.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)
                }
                if (prefsVersion <= 157) {
                    // A remove and a put on the same key in one editor leave 156 stored once the
                    // editor is applied.
                    edit.remove("dralalio.launcher.key.CHANGELOG_VERSION_CODE")
                    edit.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156)
                }
                if (prefsVersion <= 161) {
                    edit.putBoolean("dralalio.launcher.key.NEW_YEAR_SPECIAL", true)
                }
                if (prefsVersion < 290) {
                    // If LIMIT_MOST_USED_APPS is true, SHOW_MOST_USED_APPS is turned off. The old
                    // key is removed whether or not it was set.
                    if (preferences.getBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", false)) {
                        edit.putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false)
                    }
                    edit.remove("dralalio.launcher.key.LIMIT_MOST_USED_APPS")
                }
                if (prefsVersion < 390) {
                    edit.remove("dralalio.launcher.key.WEATHER_ALLOW_LEGACY")
                }
                if (prefsVersion < 401) {
                    if (preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)) {
                        // Versions below 400 always clear an enabled swap. Only version 400 can
                        // keep it, and only when widgetFeature().hasGoogle is true.
                        if (prefsVersion < 400 || !get<Navigator>().widgetFeature().hasGoogle) {
                            edit.putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
                        }
                    }
                }
                if (prefsVersion < 410) {
                    edit.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR_UNDERNEATH_WHITE_TEXT")
                    edit.remove("dralalio.launcher.key.WALLPAPER_IS_PRIMARY_TEXT_COLOR_LIGHT")

                    val cacheStore = get<CacheStore>()
                    val info = context.packageManager.getPackageInfoOrNull("dralalio.launcher")
                    // When getPackageInfoOrNull returns null, the current time is stored as the
                    // first start time in place of the install time.
                    cacheStore.setFirstStartTime(info?.firstInstallTime ?: System.currentTimeMillis())

                    get<Dispatcher2>().run {
                        // HOME_SEARCH defaults to true, so an absent key leaves this first flag
                        // false.
                        setFlag(!sharedPreferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true), 128L)
                        setFlag(get<Navigator>().launcherFeature().hasGoogle, 8L)
                        setFlag(false, 32L)
                        setFlag(true, 64L)
                        setFlag(true, 16L)
                        setFlag(true, 512L)
                        setFlag(true, 256L)
                    }
                }
                if (prefsVersion <= 430) {
                    edit.remove("dralalio.launcher.key.KEY_ATLEAST_NOUGAT_MR1_v2")
                }
                if (prefsVersion < 424) {
                    get<PromptSettings>().forceRestart = true
                }
                if (prefsVersion < 450) {
                    get<Dispatcher2>().run {
                        if (get<Bus>().freeformHackDetected()) {
                            setFlag(true, 1024L)
                        }
                    }

                    // The freeform prompt check is forced for every version below 450, whether or
                    // not the hack was detected.
                    get<Bus>().forcePromptFreeformCheck()
                }
                if (prefsVersion < 460) {
                    edit.remove("dralalio.launcher.key.USE_ROUND_ICONS")
                    edit.remove("dralalio.launcher.key.BP_APP_SHORTCUTS_INITIALIZED")
                }
                if (prefsVersion < 470) {
                    if (!get<AnalyticsTracker2>().isAnalyticsEnabled()) {
                        get<Dispatcher2>().setFlag(true, 2048L)
                    }
                }
                if (prefsVersion < 472) {
                    get<Clock3>().run {
                        if (showSeconds) {
                            setAlarms(context, true)
                        }
                    }
                }
                // These two steps remove their keys only when contains() finds them. Each uses a
                // separate editor that is applied as soon as its block ends, before the batched
                // edit below is applied.
                if (prefsVersion < 480 && preferences.contains("dralalio.launcher.key.SHOW_AM_PM")) {
                    preferences.edit {
                        remove("dralalio.launcher.key.SHOW_AM_PM")
                    }
                }
                if (prefsVersion < 490 && preferences.contains("dralalio.launcher.key.ICON_SIZE_TYPE")) {
                    preferences.edit {
                        remove("dralalio.launcher.key.ICON_SIZE_TYPE")
                    }
                }

                // apply() commits all batched steps in the background. Reads from this
                // SharedPreferences instance see the new values at once.
                edit.apply()

                // finishMigration runs in a coroutine on the Koin-provided scope, so it may still
                // be running after the constructor returns. It receives the old version, since
                // prefsVersion is not changed inside the migration branch.
                get<CoroutineScope>().launch {
                    finishMigration(prefsVersion, context, preferences)
                }
            }
        }

        // A boot state of 0, or a missing key, takes the first branch, and a state of 1 takes the
        // else branch. Any other value makes checkBootState throw IllegalStateException and stops
        // construction.
        if (checkBootState(sp)) {
            firstRunGate.setDirty(false)
        } else {
            get<SettingsReader>().setBoolean(false)
            get<ShortcutStore>().launcher.reload()
            val state = appState
            AreAppIconsChanged(
                state.scope,
                state.iconPackRepository,
                state.navigator,
                state.crashHandler,
                state.onThemeChanged,
            )
            get<IntentResolver>().ensureDefaultLauncherInitialized()
            core.screenOrientationType()
        }

        val appError = get<AppError>()
        appError.scheduler.subscribe(ChannelType.NEW_YEAR_STATISTICS, appError.statisticsSpec)
        // The phone-overuse survey's card channel (J82): its presenter subscribes itself when it is made
        get<SurveyPresenter>()
        // The changelog's card: its manager looks for a release newer than the one last seen when it is made,
        // after the migration above (an update from before 158 stores 156 as the last seen)
        get<ChangelogManager>()

        // Runs the database cleanup when the last one is more than 30 days old.
        if (System.currentTimeMillis() - sp.getLong("dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME", 0L) > 2592000000L) {
            // A missing LAST_AUTO_CLEANUP_DB_TIME reads as 0, so on a first start the elapsed time
            // exceeds 2,592,000,000 ms (30 × 86,400,000) and a cleaner is created. The
            // DatabaseCleaner instance itself is not kept.
            val cleanup = databaseCleanup
            DatabaseCleaner(cleanup.scope, cleanup.database, cleanup.sp)
        }
    }

    /**
     * Dependencies shared by bootstrap operations during startup.
     *
     * The deferred values are awaited together when the snapshot is built.
     */
    class StartupDependencies(
        val context: Context,
        val firstRunProvider: Deferred<SettingsReader>,
        val prefsProvider: Deferred<SharedPreferences>,
        val bootStateProvider: Deferred<FeedSnapshot>,
        val migrationProvider: Deferred<Result<SourceRepository?>>,
    ) {
        /**
         * All four loaders were started in init, so awaiting them one after another takes about as
         * long as the slowest one. If any loader failed, its await rethrows that failure and no
         * SaveContext is built.
         */
        suspend fun loadSnapshot(): SaveContext {
            val sp = prefsProvider.await()
            val firstRun = firstRunProvider.await()
            val bootState = bootStateProvider.await()
            val migration = migrationProvider.await()
            return SaveContext(
                sp,
                firstRun,
                bootState,
                migration,
            )
        }
    }

    companion object {
        /** Returns true while the stored boot state is 0 and false once it is 1; other values fail the check. */
        fun checkBootState(sp: SharedPreferences): Boolean {
            // getInt returns the default 0 when the key is absent. A stored 2, for example, passes
            // neither the state == 1 return nor the check, and throws IllegalStateException.
            val state = sp.getInt("dralalio.launcher.key.BOOT_STATE", 0)
            if (state == 1) {
                return false
            }
            check(state == 0)
            return true
        }
    }
}
