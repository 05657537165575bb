package app.di

import app.Dispatcher2
import app.HomePresenter
import dralalio.launcher.savesystem.Database
import app.HomeSession
import app.HiddenAppsConfig
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.SettingsProvider
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider
import com.google.firebase.crashlytics.internal.model.StaticSessionData
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Bindings of what LauncherBootstrap resolves that the app's module files do not register: what
 * comes with the home model (the card channels) and the classes written from the bootstrap's uses
 * (LauncherCore, AppIconsState, the eager AppIndexer/NotificationListenerBridge/BackupScheduler, Bus,
 * IntentResolver, HomeClockSettings), and the written classes that first-commit definitions look up
 * while no module file registers them (ProfileRepository's ScreenStack, ListSelection's ScreenState).
 */
object BootstrapModule {
    @JvmField
    val module: Module = module {
        single { NewYearUsageTip(get(), get(), get(), get()) }
        single { AppError(get(), get()) }
        single { Logger2(get()) }
        single {
            LauncherCore(
                get(),
                LauncherCore.Config(get()),
                LauncherCore.Modules(
                    get(), get(), get(), get(), get(), get(), get(), get(), get(),
                    get(), get(), get(), get(), get(), get(), get(), get(), get(),
                ),
                LauncherCore.Services(get(), get(), get(), get()),
                get(), get(), get(),
                LauncherCore.Session(get()),
            )
        } bind PromptSettings::class
        single { AppIconsState(get(), get(), get(), get(), get()) }
        single { AppIndexer(get()) }
        single { NotificationListenerBridge(get()) }
        single { BackupScheduler(get()) }
        single { Bus(get(), get()) }
        single { IntentResolver(get(), get()) }
        single { HomeClockSettings(get()) }
        // The arcade game's services (OnboardingEventHandler looks them up for STEP_PREPARE_ARCADE)
        factory { OnboardingConfig(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // Lazy: the presenter is built from ProfileRepository, which holds this stack.
        single { ScreenStack(lazy { get<HomePresenter>() }) }
        // HomePresenter's hidden-apps session (CoreServiceFactory): the onboarding flags' setter is Dispatcher2.setFlag.
        single { HomeSession(get(), get(), lazy { get<HomePresenter>() }, get(), get<Dispatcher2>()::setFlag, get()) }
        single { HiddenAppsConfig(get(), HostEntry(get())) }
        single { ScreenState(get()) }
        // the access-denied screen's account (AccessDeniedActivity injects it): the account session service
        single<AccountProvider> { get<AppDispatchers>() }
        // the secret commands' checkers (ItemHolderHost looks them up): the haptics' vibrator, the web search settings
        factory { VibrationChecker(get()) }
        // J36/J35: the HOME activity's secret-command host, to which its links hand a command (HomeActivity passes itself)
        factory<SecretCommandHandler> { (activity: HomeActivity) -> ItemHolderHost(activity) }
        factory { WebSearchController(get()) }
        // Member-less: no file reads a member of these (each header names the definition that looks it up).
        single { ReportingScope() }
        single { LauncherDependencies() }
        single { NavigationCacheStore() }
        single { RepositoryStorage() }
        single { TileObserver() }
        single { StateStore() }
        single { WaterPrefs() }
        single { InboxController() }
        single { SyncSessionTracker(get()) }
        single { LauncherHandle() }
        single { PreferenceStore() }
        single { DatabaseConfig() }
        single { DatabaseMigrator() }
        single { ModelSource() }
        single { SecureStore.Payload() }
        single { OptionDefaults() }
        single { OptionStore() }
        single { OptionObserver() }
        single { HtmlFetcher() }
        single { JsonFetcher() }
        single { PageLoader2() }
        single { WidgetSettings2() }
        single { WidgetPreferences() }
        single { WidgetHost.WidgetRegistry() }
        single { SessionHost.SessionSource() }
        single { SessionOptions() }
        single { PermissionOptions() }
        single { StartupDependency.Entry() }
        // The screen-state monitor that MorningModeDependenciesFactory, SettingsRepositoryFactory and TwelveDependencyFactory
        // look up: the ScreenStateTracker that b/AppModule binds.
        single<ScreenStateMonitor> { get<ScreenStateTracker>() }
        // DefinitionContext's category source of AppSetup (AppEntityFactory's per-package category bits).
        single { CategoryMapping(get()) }
        single { ActionHandler() }
        single { LauncherScope() }
        // ServiceBundle's data source, which four definitions looked up as Ticker (DialogParts: AppsController).
        single { ItemsModel() }
        single { AppListModel() }
        // What WidgetHostManager makes new widget items with (MainModuleFactory looked it up as ImageCache).
        single { WidgetContainerStore(get(), get(), get()) }
        // The widget host's transactions on the home model (MainModuleFactory looks it up as WidgetExecutor).
        single<WidgetExecutor> { HomeModelWidgetExecutor(get()) }
        single<ClockProvider2> { ElapsedRealtimeClock }
        single { PreferenceFactory() }
        // PreferencesDefinition's TickListener: the clock tick listener that ThemedIconsController is.
        single<TickScheduler.TickListener> { get<ThemedIconsController>() }
        // Interfaces that definitions look up while b/AppModule registers only their one implementation by its class.
        single<ApiClient2> { get<ApiClient>() }
        single<LoaderHolder> { get<IconLoader>() }
        // The feeds under the secret commands' name (KoinProvider8: the resize and removepopupwidgets commands, J36).
        single<DialogRenderer> { object : DialogRenderer, Navigator by get<Navigator>() {} }
        // Holders that definitions look up and no module file registers, built from their constructors' parts.
        single { ErrorReporter }
        // J83: CustomIconUploadWorker's app lookup by package (the home model's app items).
        single { IconCatalog(get()) }
        // J07: the work profile's availability broadcasts (the receiver joins the hub as it is built; LauncherBootstrap builds it).
        single { ManagedProfileReceiver(get(), ProfileParams(get(), get(), get<LauncherModel>().ItemTransaction(), get(), get())) }
        single { ActivityTracker() }
        single { FeatureFlags() }
        single { ChangeTicker(get()) }
        single { MessagingResolver(get()) }
        single { PurchaseScreenConfig(get()) }
        single { EntryHolder(EntryStore.Entry()) }
        // J67: the purchase table that PurchaseVerifier, BillingManager and AccountManager read (Clock3): the first commit's
        // PurchaseManager over the database's Purchase table, kept from Play's reports.
        single { get<Database>().purchaseDao }
        single<Clock3> { PurchaseManager(get(), get(), get(), get(), get(), get(), get(), get()) }
        // The search page's member-less services (ServiceContainer): the contact search is not in the first commit.
        single<ContactSettings> { object : ContactSettings {} }
        single<LauncherConfig> { object : LauncherConfig {} }
        // ServiceContainer's item-registry provider: it resolves the home model (ModelApi) from Koin when called.
        single { SettingsProvider(object : KoinComponent {}) }
        // ThemedIconsController's clock: the system's minute ticks and screen on/off (nothing in the first commit implements it).
        single<TickScheduler> { SystemTickScheduler(get()) }
        // AnimationSettings' service pair (ListServiceDefinition): the app lifecycle with the page loader.
        single { ServiceBinding(get(), get()) }
        // The Kustom apps' variable bridge (its definition CacheFactory2), which the HOME activity binds to its home screen.
        single { CacheFactory2.INSTANCE.invoke(this, it) as KustomVarBridge }
        // NotificationRepository's access to the notification service (b/AppModule binds the session's NotificationHelper).
        single { NotificationHelper(get()) }
        // The settings root page's bundles (IntegrationsViewModel looks up MainSettingsDeps): built from their parts.
        single { MainSettingsDeps(get(), get(), get(), get(), get(), get(), get()) }
        single { ScreenDependencies(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single { ListDependencies(get(), get(), get(), get()) }
        single { LauncherDeps(get(), get(), get(), get()) }
        // DialogSetup's ConfigStore, which the first-start model hands on to its dialog (no member is read): Crashlytics'
        // native crash component as Crashlytics has it without its NDK part, which has no native crash sessions.
        single<ConfigStore> {
            object : ConfigStore {
                override fun containsKey(key: String) = false
                override fun isEmpty() = false
                override fun getEntry(key: String): NativeSessionFileProvider = object : NativeSessionFileProvider {}
                override fun putEntry(key: String, value: String, modified: Long, keys: StaticSessionData) {}
            }
        }
    }
}
