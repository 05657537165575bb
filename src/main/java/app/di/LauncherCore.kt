package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import dralalio.launcher.R

/**
 * Written from LauncherBootstrap's uses; the first commit has no such class. The
 * launcher's core as the bootstrap wires it at start: the services it hands to [DataHub] and
 * [Coordinator] (held in [config], [modules] and [services] under the names the bootstrap reads;
 * each is the project's service that fits the name), the launch [session], and the app process's
 * start/stop, to which the bootstrap registers it (the bootstrap's `PromptSettings`): a restart that
 * the version migration asks for ([forceRestart]) happens when the launcher next goes to the
 * background. Built by BootstrapModule, which binds it as the `PromptSettings` the bootstrap looks up.
 */
class LauncherCore(
    private val context: Context,
    val config: Config,
    val modules: Modules,
    val services: Services,
    val packageSource: ActivityInfoResolver,
    val iconSource: IconLoader,
    val lifecycle: AppLifecycle,
    private val session: Session,
) : PromptSettings {
    lateinit var configState: ConfigState
    lateinit var dataHub: DataHub
    lateinit var coordinator: Coordinator

    /** Set by the migration of versions before 424: the app restarts once it is in the background. */
    var forceRestart = false

    fun session(): Session = session

    /** The orientation the home screen asks for: the sensor's on a tablet, portrait on a phone. */
    fun screenOrientationType(): Int =
        if (context.resources.getBoolean(R.bool.is_tablet)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    override fun onStop() {
        if (forceRestart) {
            forceRestart = false
            AppRestarter.restartApp(context)
        }
    }

    /** The card channels that [ConfigState] is made of. */
    class Config(val channelConfig: EventBus)

    /** The services that [DataHub] holds. */
    class Modules(
        val settingsRepository: SharedPreferences,
        val appRepository: LauncherModel,
        val iconRepository: IconShapeManager,
        val analyticsTracker: AnalyticsTracker2,
        val wallpaperRepository: PageLoader,
        val shortcutRepository: ShortcutRepository,
        val widgetRepository: WidgetHostManager,
        val searchRepository: AppSearchRepository,
        val contactRepository: PermissionChecker,
        val usageRepository: UsageAnalyticsController,
        val folderRepository: FolderManager,
        val themeRepository: ThemedIconsController,
        val gestureRepository: ActionRouter,
        val channelConfig: EventBus,
        val notificationHelper: NotificationHelper,
        val clockRepository: TimeTextFormatter,
        val weatherRepository: EventBus2,
        val calendarRepository: CalendarRepository,
    )

    /** The services that [Coordinator] holds besides the [DataHub]. */
    class Services(
        val channelConfig: EventBus,
        val taskRunner: TaskRunner2,
        val settingsRepository: SharedPreferences,
        val eventSink: AnalyticsTracker2,
    )

    /**
     * The launch session: [begin] (at every start) keeps the time of the app's first start, which
     * the default-launcher prompt and the usage texts read; on the very first start it is now.
     */
    class Session(private val cacheStore: CacheStore) {
        fun begin() {
            cacheStore.setFirstStartTime(cacheStore.firstStartTime)
        }
    }
}

/** Written from LauncherBootstrap's use: the core's card channels. */
class ConfigState(val channelConfig: EventBus)

/** Written from LauncherBootstrap's use: the core's services, as the bootstrap hands them over. */
class DataHub(
    val packageSource: ActivityInfoResolver,
    val iconSource: IconLoader,
    val settingsRepository: SharedPreferences,
    val appRepository: LauncherModel,
    val iconRepository: IconShapeManager,
    val analyticsTracker: AnalyticsTracker2,
    val wallpaperRepository: PageLoader,
    val shortcutRepository: ShortcutRepository,
    val widgetRepository: WidgetHostManager,
    val searchRepository: AppSearchRepository,
    val contactRepository: PermissionChecker,
    val usageRepository: UsageAnalyticsController,
    val folderRepository: FolderManager,
    val themeRepository: ThemedIconsController,
    val gestureRepository: ActionRouter,
    val channelConfig: EventBus,
    val notificationHelper: NotificationHelper,
    val clockRepository: TimeTextFormatter,
    val weatherRepository: EventBus2,
    val calendarRepository: CalendarRepository,
)

/** Written from LauncherBootstrap's use: the [DataHub] with the services that act on it. */
class Coordinator(
    val dataHub: DataHub,
    val channelConfig: EventBus,
    val taskRunner: TaskRunner2,
    val settingsRepository: SharedPreferences,
    val eventSink: AnalyticsTracker2,
)

/** The process start/stop observers of the app's lifecycle hub (the bootstrap's `lifecycle.observers()`). */
fun AppLifecycle.observers(): dralalio.launcher.model.HomeActivityLifecycleCallbacks = lifecycle

fun dralalio.launcher.model.HomeActivityLifecycleCallbacks.register(observer: PromptSettings) = addObserver(observer)

/** The bootstrap's `PromptSettings.forceRestart`: the restart flag of the core it is bound to. */
var PromptSettings.forceRestart: Boolean
    get() = (this as LauncherCore).forceRestart
    set(value) {
        (this as LauncherCore).forceRestart = value
    }
