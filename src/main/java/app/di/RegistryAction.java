package app.di;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;

public final class RegistryAction extends Lambda implements Function1 {
    public static final RegistryAction INSTANCE = new RegistryAction();

    public RegistryAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        registerAll((Module) obj);
        return Unit.INSTANCE;
    }

    // Each definition is registered with the module and, when the module asks for it,
    // also queued for eager creation.
    public final void registerAll(Module module) {
        PreferencesServiceDefinition2 preferencesServiceDefinition2 = PreferencesServiceDefinition2.INSTANCE;
        RootPathKey rootKey = context.rootKey;
        Binding binding = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ClockSource2.class),
                preferencesServiceDefinition2,
                1
        );
        InstanceFactory instanceFactory = ModuleRegistrar.register(binding, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory);
        }
        StateDefinition stateDefinition = StateDefinition.INSTANCE;
        Binding binding2 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(LayoutRepository.class),
                stateDefinition,
                1
        );
        InstanceFactory instanceFactory2 = ModuleRegistrar.register(binding2, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory2);
        }
        SyncServicesFactory syncServicesFactory = SyncServicesFactory.INSTANCE;
        Binding binding3 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(DataBinder.class),
                syncServicesFactory,
                1
        );
        InstanceFactory instanceFactory3 = ModuleRegistrar.register(binding3, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory3);
        }
        ThemeDefinition factory = ThemeDefinition.INSTANCE;
        Binding binding4 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SettingsRepository.class),
                factory,
                1
        );
        InstanceFactory instanceFactory4 = ModuleRegistrar.register(binding4, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory4);
        }
        DefinitionContext definition = DefinitionContext.INSTANCE;
        Binding binding5 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SettingsHolder.class),
                definition,
                1
        );
        InstanceFactory instanceFactory5 = ModuleRegistrar.register(binding5, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory5);
        }
        DialogFactory2 dialogFactory2 = DialogFactory2.INSTANCE;
        Binding binding6 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(WidgetHost2.class),
                dialogFactory2,
                1
        );
        InstanceFactory instanceFactory6 = ModuleRegistrar.register(binding6, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory6);
        }
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.INSTANCE;
        Binding binding7 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PreferencesStore2.class),
                preferencesDefinition,
                1
        );
        InstanceFactory instanceFactory7 = ModuleRegistrar.register(binding7, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory7);
        }
        TrackerFactory trackerFactory = TrackerFactory.INSTANCE;
        Binding binding8 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ServiceComponents.class),
                trackerFactory,
                1
        );
        InstanceFactory instanceFactory8 = ModuleRegistrar.register(binding8, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory8);
        }
        PrefsScreenFactory screenFactory = PrefsScreenFactory.INSTANCE;
        Binding binding9 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PrefsScreen.class),
                screenFactory,
                1
        );
        InstanceFactory instanceFactory9 = ModuleRegistrar.register(binding9, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory9);
        }
        ContextServicesFactory2 factoryServices = ContextServicesFactory2.INSTANCE;
        Binding binding10 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ScreenHolder.class),
                factoryServices,
                1
        );
        InstanceFactory instanceFactory10 = ModuleRegistrar.register(binding10, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory10);
        }
        SimpleServiceDefinition simpleServiceDefinition = SimpleServiceDefinition.INSTANCE;
        Binding binding11 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(JobSchedulerImpl.class),
                simpleServiceDefinition,
                1
        );
        InstanceFactory instanceFactory11 = ModuleRegistrar.register(binding11, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory11);
        }
        EventFactory def = EventFactory.INSTANCE;
        Binding binding12 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(EventBus2.class),
                def,
                1
        );
        InstanceFactory instanceFactory12 = ModuleRegistrar.register(binding12, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory12);
        }
        ModelFactory2 api = ModelFactory2.INSTANCE;
        Binding binding13 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ThemeHolder.class),
                api,
                1
        );
        InstanceFactory instanceFactory13 = ModuleRegistrar.register(binding13, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory13);
        }
        ContextBundleFactory ctx = ContextBundleFactory.INSTANCE;
        Binding binding14 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(BackgroundHolder.class),
                ctx,
                1
        );
        InstanceFactory instanceFactory14 = ModuleRegistrar.register(binding14, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory14);
        }
        DialogServiceDefinition dialogServiceDefinition = DialogServiceDefinition.INSTANCE;
        Binding binding15 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(CollectorConfig.class),
                dialogServiceDefinition,
                1
        );
        InstanceFactory instanceFactory15 = ModuleRegistrar.register(binding15, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory15);
        }
        ValueFactory2 valueFactory2 = ValueFactory2.INSTANCE;
        Binding binding16 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ValueHolder4.class),
                valueFactory2,
                1
        );
        InstanceFactory instanceFactory16 = ModuleRegistrar.register(binding16, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory16);
        }
        PlanFactory planFactory = PlanFactory.INSTANCE;
        Binding binding17 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PlanStateHolder.class),
                planFactory,
                1
        );
        InstanceFactory instanceFactory17 = ModuleRegistrar.register(binding17, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory17);
        }
        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        Binding binding18 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class),
                analyticsFactory,
                1
        );
        InstanceFactory instanceFactory18 = ModuleRegistrar.register(binding18, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory18);
        }
        WorkspaceDefinition workspaceDefinition = WorkspaceDefinition.INSTANCE;
        Binding binding19 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(Workspace.class),
                workspaceDefinition,
                1
        );
        InstanceFactory instanceFactory19 = ModuleRegistrar.register(binding19, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory19);
        }
        ListDefinition listDefinition = ListDefinition.INSTANCE;
        Binding binding20 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(AppListProvider.class),
                listDefinition,
                1
        );
        InstanceFactory instanceFactory20 = ModuleRegistrar.register(binding20, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory20);
        }
        PreferencesFactory2 preferencesFactory2 = PreferencesFactory2.INSTANCE;
        Binding binding21 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(CalendarSettings.class),
                preferencesFactory2,
                1
        );
        InstanceFactory instanceFactory21 = ModuleRegistrar.register(binding21, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory21);
        }
        WindowFactory windowFactory = WindowFactory.INSTANCE;
        Binding binding22 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(LifetimeStateHolder.class),
                windowFactory,
                1
        );
        InstanceFactory instanceFactory22 = ModuleRegistrar.register(binding22, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory22);
        }
        PanelFactory panelFactory = PanelFactory.INSTANCE;
        Binding binding23 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(Notifier.class),
                panelFactory,
                1
        );
        InstanceFactory instanceFactory23 = ModuleRegistrar.register(binding23, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory23);
        }
        CrashFactory crashFactory = CrashFactory.INSTANCE;
        Binding binding24 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(CrashHandler.class),
                crashFactory,
                1
        );
        InstanceFactory instanceFactory24 = ModuleRegistrar.register(binding24, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory24);
        }
        NetworkFactory networkFactory = NetworkFactory.INSTANCE;
        Binding binding25 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(NetworkClient.class),
                networkFactory,
                1
        );
        InstanceFactory instanceFactory25 = ModuleRegistrar.register(binding25, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory25);
        }
        PairFactory pairFactory = PairFactory.INSTANCE;
        Binding binding26 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ServiceHolder.class),
                pairFactory,
                1
        );
        InstanceFactory instanceFactory26 = ModuleRegistrar.register(binding26, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory26);
        }
        ModelFactory modelFactory = ModelFactory.INSTANCE;
        Binding binding27 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ScheduleStore.class),
                modelFactory,
                1
        );
        InstanceFactory instanceFactory27 = ModuleRegistrar.register(binding27, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory27);
        }
        WorkspaceControllerFactory workspaceControllerFactory = WorkspaceControllerFactory.INSTANCE;
        Binding binding28 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(WorkspaceController.class),
                workspaceControllerFactory,
                1
        );
        InstanceFactory instanceFactory28 = ModuleRegistrar.register(binding28, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory28);
        }
        WrapperFactory wrapperFactory = WrapperFactory.INSTANCE;
        Binding binding29 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ActionHolder.class),
                wrapperFactory,
                1
        );
        InstanceFactory instanceFactory29 = ModuleRegistrar.register(binding29, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory29);
        }
        SaveRepositoryFactory saveRepositoryFactory = SaveRepositoryFactory.INSTANCE;
        Binding binding30 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SaveHolder.class),
                saveRepositoryFactory,
                1
        );
        InstanceFactory instanceFactory30 = ModuleRegistrar.register(binding30, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory30);
        }
        DialogServicesFactory dialogServicesFactory = DialogServicesFactory.INSTANCE;
        Binding binding31 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(DialogState.class),
                dialogServicesFactory,
                1
        );
        InstanceFactory instanceFactory31 = ModuleRegistrar.register(binding31, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory31);
        }
        FourDependencyFactory fourDependencyFactory = FourDependencyFactory.INSTANCE;
        Binding binding32 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ServiceBundle.class),
                fourDependencyFactory,
                1
        );
        InstanceFactory instanceFactory32 = ModuleRegistrar.register(binding32, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory32);
        }
        CoreServicesFactory coreServicesFactory = CoreServicesFactory.INSTANCE;
        Binding binding33 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(AppContainer.class),
                coreServicesFactory,
                1
        );
        InstanceFactory instanceFactory33 = ModuleRegistrar.register(binding33, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory33);
        }
        ChannelFactory channelFactory = ChannelFactory.INSTANCE;
        Binding binding34 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ChannelHolder.class),
                channelFactory,
                1
        );
        InstanceFactory instanceFactory34 = ModuleRegistrar.register(binding34, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory34);
        }
        SingleBindingDefinition singleBindingDefinition = SingleBindingDefinition.INSTANCE;
        Binding binding35 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(EntryKey.class),
                singleBindingDefinition,
                1
        );
        InstanceFactory instanceFactory35 = ModuleRegistrar.register(binding35, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory35);
        }
        ListenerBuilder listenerBuilder = ListenerBuilder.INSTANCE;
        Binding binding36 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ListenerHolder2.class),
                listenerBuilder,
                1
        );
        InstanceFactory instanceFactory36 = ModuleRegistrar.register(binding36, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory36);
        }
        PresenterBuilder presenterBuilder = PresenterBuilder.INSTANCE;
        Binding binding37 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PresenterHolder.class),
                presenterBuilder,
                1
        );
        InstanceFactory instanceFactory37 = ModuleRegistrar.register(binding37, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory37);
        }
        WidgetHostFactory widgetHostFactory = WidgetHostFactory.INSTANCE;
        Binding binding38 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(HapticFeedback.class),
                widgetHostFactory,
                1
        );
        InstanceFactory instanceFactory38 = ModuleRegistrar.register(binding38, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory38);
        }
        SingleDependencyFactory singleDependencyFactory = SingleDependencyFactory.INSTANCE;
        Binding binding39 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(Loader.class),
                singleDependencyFactory,
                1
        );
        InstanceFactory instanceFactory39 = ModuleRegistrar.register(binding39, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory39);
        }
        ServiceBindingFactory serviceBindingFactory = ServiceBindingFactory.INSTANCE;
        Binding binding40 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SchedulerHolder.class),
                serviceBindingFactory,
                1
        );
        InstanceFactory instanceFactory40 = ModuleRegistrar.register(binding40, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory40);
        }
        SessionHolderFactory sessionHolderFactory = SessionHolderFactory.INSTANCE;
        Binding binding41 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SessionHolder.class),
                sessionHolderFactory,
                1
        );
        InstanceFactory instanceFactory41 = ModuleRegistrar.register(binding41, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory41);
        }
        ComponentFactory componentFactory = ComponentFactory.INSTANCE;
        Binding binding42 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ComponentHolder.class),
                componentFactory,
                1
        );
        InstanceFactory instanceFactory42 = ModuleRegistrar.register(binding42, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory42);
        }
        DownloadFactory downloadFactory = DownloadFactory.INSTANCE;
        Binding binding43 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(DownloadQueue.class),
                downloadFactory,
                1
        );
        InstanceFactory instanceFactory43 = ModuleRegistrar.register(binding43, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory43);
        }
        NotificationSessionFactory notificationSessionFactory = NotificationSessionFactory.INSTANCE;
        Binding binding44 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ChannelSpec.class),
                notificationSessionFactory,
                1
        );
        InstanceFactory instanceFactory44 = ModuleRegistrar.register(binding44, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory44);
        }
        SettingsScreenFactory settingsScreenFactory = SettingsScreenFactory.INSTANCE;
        Binding binding45 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SettingsScreen.class),
                settingsScreenFactory,
                1
        );
        InstanceFactory instanceFactory45 = ModuleRegistrar.register(binding45, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory45);
        }
        AppComponentFactory appComponentFactory = AppComponentFactory.INSTANCE;
        Binding binding46 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(NoticeHolder.class),
                appComponentFactory,
                1
        );
        InstanceFactory instanceFactory46 = ModuleRegistrar.register(binding46, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory46);
        }
        DefinitionPreferences preferences = DefinitionPreferences.INSTANCE;
        Binding binding47 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(FormHolder.class),
                preferences,
                1
        );
        InstanceFactory instanceFactory47 = ModuleRegistrar.register(binding47, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory47);
        }
        KeyFactory keyHolder = KeyFactory.INSTANCE;
        Binding binding48 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SaveService.class),
                keyHolder,
                1
        );
        InstanceFactory instanceFactory48 = ModuleRegistrar.register(binding48, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory48);
        }
        WidgetFactory widgetFactory = WidgetFactory.INSTANCE;
        Binding binding49 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(WidgetHolder.class),
                widgetFactory,
                1
        );
        InstanceFactory instanceFactory49 = ModuleRegistrar.register(binding49, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory49);
        }
        BroadcastFactory broadcastFactory = BroadcastFactory.INSTANCE;
        Binding binding50 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(Broadcaster.class),
                broadcastFactory,
                1
        );
        InstanceFactory instanceFactory50 = ModuleRegistrar.register(binding50, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory50);
        }
        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        Binding binding51 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ModuleHolder.class),
                preferencesFactory,
                1
        );
        InstanceFactory instanceFactory51 = ModuleRegistrar.register(binding51, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory51);
        }
        LauncherComponentsFactory fetched = LauncherComponentsFactory.INSTANCE;
        Binding binding52 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ProfileRepository.class),
                fetched,
                1
        );
        InstanceFactory instanceFactory52 = ModuleRegistrar.register(binding52, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory52);
        }
        ContextServiceDefinition contextServiceDefinition = ContextServiceDefinition.INSTANCE;
        Binding binding53 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(AssistantHooks.class),
                contextServiceDefinition,
                1
        );
        InstanceFactory instanceFactory53 = ModuleRegistrar.register(binding53, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory53);
        }
        ToolbarScreenFactory repo = ToolbarScreenFactory.INSTANCE;
        Binding binding54 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(BadgeStore.class),
                repo,
                1
        );
        InstanceFactory instanceFactory54 = ModuleRegistrar.register(binding54, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory54);
        }
        DatabaseServiceFactory databaseServiceFactory = DatabaseServiceFactory.INSTANCE;
        Binding binding55 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ProfileStore.class),
                databaseServiceFactory,
                1
        );
        InstanceFactory instanceFactory55 = ModuleRegistrar.register(binding55, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory55);
        }
        PreferencesFactory3 preferences2 = PreferencesFactory3.INSTANCE;
        Binding binding56 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(LauncherPreferences.class),
                preferences2,
                1
        );
        InstanceFactory instanceFactory56 = ModuleRegistrar.register(binding56, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory56);
        }
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        Binding binding57 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(DatabaseHolder.class),
                databaseFactory,
                1
        );
        InstanceFactory instanceFactory57 = ModuleRegistrar.register(binding57, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory57);
        }
        BindingFactory bindingFactory = BindingFactory.INSTANCE;
        Binding binding58 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(BindingPair.class),
                bindingFactory,
                1
        );
        InstanceFactory instanceFactory58 = ModuleRegistrar.register(binding58, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory58);
        }
        EmptyServiceDefinition emptyServiceDefinition = EmptyServiceDefinition.INSTANCE;
        Binding binding59 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(EmptyRepository.class),
                emptyServiceDefinition,
                1
        );
        InstanceFactory instanceFactory59 = ModuleRegistrar.register(binding59, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory59);
        }
        BackupFactory backupFactory = BackupFactory.INSTANCE;
        Binding binding60 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PermissionChecker.class),
                backupFactory,
                1
        );
        InstanceFactory instanceFactory60 = ModuleRegistrar.register(binding60, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory60);
        }
        ScreenFactory screenFactory2 = ScreenFactory.INSTANCE;
        Binding binding61 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ScreenProvider.class),
                screenFactory2,
                1
        );
        InstanceFactory instanceFactory61 = ModuleRegistrar.register(binding61, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory61);
        }
        EnvironmentFactory environmentFactory = EnvironmentFactory.INSTANCE;
        Binding binding62 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ProfileHolder.class),
                environmentFactory,
                1
        );
        InstanceFactory instanceFactory62 = ModuleRegistrar.register(binding62, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory62);
        }
        ContextServicesFactory factoryServices2 = ContextServicesFactory.INSTANCE;
        Binding binding63 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ContextHolder.class),
                factoryServices2,
                1
        );
        InstanceFactory instanceFactory63 = ModuleRegistrar.register(binding63, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory63);
        }
        PagerScreenFactory screenFactory3 = PagerScreenFactory.INSTANCE;
        Binding binding64 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PagerScreen.class),
                screenFactory3,
                1
        );
        InstanceFactory instanceFactory64 = ModuleRegistrar.register(binding64, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory64);
        }
        PreferencesServiceDefinition preferencesServiceDefinition = PreferencesServiceDefinition.INSTANCE;
        Binding binding65 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PreferencesRepository.class),
                preferencesServiceDefinition,
                1
        );
        InstanceFactory instanceFactory65 = ModuleRegistrar.register(binding65, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory65);
        }
        ReaderFactory executor = ReaderFactory.INSTANCE;
        Binding binding66 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PreferenceReader.class),
                executor,
                1
        );
        InstanceFactory instanceFactory66 = ModuleRegistrar.register(binding66, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory66);
        }
        SecondaryFactory secondaryFactory = SecondaryFactory.INSTANCE;
        Binding binding67 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SecondaryHolder.class),
                secondaryFactory,
                1
        );
        InstanceFactory instanceFactory67 = ModuleRegistrar.register(binding67, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory67);
        }
        MainScreenFactory screenFactory4 = MainScreenFactory.INSTANCE;
        Binding binding68 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(MainScreen.class),
                screenFactory4,
                1
        );
        InstanceFactory instanceFactory68 = ModuleRegistrar.register(binding68, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory68);
        }
        ServiceBundleFactory fetchedServices = ServiceBundleFactory.INSTANCE;
        Binding binding69 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SplashHolder.class),
                fetchedServices,
                1
        );
        InstanceFactory instanceFactory69 = ModuleRegistrar.register(binding69, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory69);
        }
        PagerDefinition screenDefinition = PagerDefinition.INSTANCE;
        Binding binding70 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PagerHolder.class),
                screenDefinition,
                1
        );
        InstanceFactory instanceFactory70 = ModuleRegistrar.register(binding70, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory70);
        }
        OptionPairFactory optionPairFactory = OptionPairFactory.INSTANCE;
        Binding binding71 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(OptionBundle.class),
                optionPairFactory,
                1
        );
        InstanceFactory instanceFactory71 = ModuleRegistrar.register(binding71, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory71);
        }
        SettingsFactory settingsFactory = SettingsFactory.INSTANCE;
        Binding binding72 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(CacheHolder.class),
                settingsFactory,
                1
        );
        InstanceFactory instanceFactory72 = ModuleRegistrar.register(binding72, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory72);
        }
        DefinitionNotifications definitionNotifications = DefinitionNotifications.INSTANCE;
        Binding binding73 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ShortcutHolder.class),
                definitionNotifications,
                1
        );
        InstanceFactory instanceFactory73 = ModuleRegistrar.register(binding73, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory73);
        }
        ListServiceDefinition launcher = ListServiceDefinition.INSTANCE;
        Binding binding74 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(AnimationSettings.class),
                launcher,
                1
        );
        InstanceFactory instanceFactory74 = ModuleRegistrar.register(binding74, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory74);
        }
        ContextNotificationFactory factoryNotifications = ContextNotificationFactory.INSTANCE;
        Binding binding75 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(NotificationPresenter.class),
                factoryNotifications,
                1
        );
        InstanceFactory instanceFactory75 = ModuleRegistrar.register(binding75, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory75);
        }
        ToolbarPresenterFactory presenterFactory = ToolbarPresenterFactory.INSTANCE;
        Binding binding76 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ToolbarPresenter.class),
                presenterFactory,
                1
        );
        InstanceFactory instanceFactory76 = ModuleRegistrar.register(binding76, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory76);
        }
        ControllerFactory controllerFactory = ControllerFactory.INSTANCE;
        Binding binding77 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SettingsDependencies.class),
                controllerFactory,
                1
        );
        InstanceFactory instanceFactory77 = ModuleRegistrar.register(binding77, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory77);
        }
        PairServiceFactory pairServiceFactory = PairServiceFactory.INSTANCE;
        Binding binding78 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PaywallViewModel.class),
                pairServiceFactory,
                1
        );
        InstanceFactory instanceFactory78 = ModuleRegistrar.register(binding78, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory78);
        }
        JobServiceFactory jobServiceFactory = JobServiceFactory.INSTANCE;
        Binding binding79 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PaywallConfig.class),
                jobServiceFactory,
                1
        );
        InstanceFactory instanceFactory79 = ModuleRegistrar.register(binding79, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory79);
        }
        MenuFactory menuFactory = MenuFactory.INSTANCE;
        Binding binding80 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(TrialViewModel.class),
                menuFactory,
                1
        );
        InstanceFactory instanceFactory80 = ModuleRegistrar.register(binding80, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory80);
        }
        GestureFactory gestureFactory = GestureFactory.INSTANCE;
        Binding binding81 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(GestureRouter.class),
                gestureFactory,
                1
        );
        InstanceFactory instanceFactory81 = ModuleRegistrar.register(binding81, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory81);
        }
        PreferencesServicesFactory preferencesServicesFactory = PreferencesServicesFactory.INSTANCE;
        Binding binding82 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ActivityDependencies.class),
                preferencesServicesFactory,
                1
        );
        InstanceFactory instanceFactory82 = ModuleRegistrar.register(binding82, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory82);
        }
        WidgetScreenFactory widgetScreenFactory = WidgetScreenFactory.INSTANCE;
        Binding binding83 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ProStateHolder.class),
                widgetScreenFactory,
                1
        );
        InstanceFactory instanceFactory83 = ModuleRegistrar.register(binding83, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory83);
        }
        DatabaseServiceDefinition databaseServiceDefinition = DatabaseServiceDefinition.INSTANCE;
        Binding binding84 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(StorageHolder.class),
                databaseServiceDefinition,
                1
        );
        InstanceFactory instanceFactory84 = ModuleRegistrar.register(binding84, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory84);
        }
        PreferencesBindingFactory preferencesBindingFactory = PreferencesBindingFactory.INSTANCE;
        Binding binding85 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SyncBundle.class),
                preferencesBindingFactory,
                1
        );
        InstanceFactory instanceFactory85 = ModuleRegistrar.register(binding85, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory85);
        }
        PackageServicesFactory packageServicesFactory = PackageServicesFactory.INSTANCE;
        Binding binding86 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ShortcutRepository.class),
                packageServicesFactory,
                1
        );
        InstanceFactory instanceFactory86 = ModuleRegistrar.register(binding86, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory86);
        }
        ServiceFactory2 serviceFactory2 = ServiceFactory2.INSTANCE;
        Binding binding87 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(TrialStateHolder.class),
                serviceFactory2,
                1
        );
        InstanceFactory instanceFactory87 = ModuleRegistrar.register(binding87, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory87);
        }
        SortFactory fileBrowser = SortFactory.INSTANCE;
        Binding binding88 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SortOrder.class),
                fileBrowser,
                1
        );
        InstanceFactory instanceFactory88 = ModuleRegistrar.register(binding88, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory88);
        }
        RepositoryFactory recycler = RepositoryFactory.INSTANCE;
        Binding binding89 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ListAdapterFactory.class),
                recycler,
                1
        );
        InstanceFactory instanceFactory89 = ModuleRegistrar.register(binding89, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory89);
        }
        GestureDetectorFactory gestureDetectorFactory = GestureDetectorFactory.INSTANCE;
        Binding binding90 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(GestureDetectorHolder.class),
                gestureDetectorFactory,
                1
        );
        InstanceFactory instanceFactory90 = ModuleRegistrar.register(binding90, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory90);
        }
        FirstServiceDefinition contextDefinition = FirstServiceDefinition.INSTANCE;
        Binding binding91 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ContextServiceImpl2.class),
                contextDefinition,
                1
        );
        InstanceFactory instanceFactory91 = ModuleRegistrar.register(binding91, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory91);
        }
        NotifierFactory notifierFactory = NotifierFactory.INSTANCE;
        Binding binding92 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(NotifierHolder.class),
                notifierFactory,
                1
        );
        InstanceFactory instanceFactory92 = ModuleRegistrar.register(binding92, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory92);
        }
        DialogDefinition dialogDefinition = DialogDefinition.INSTANCE;
        Binding binding93 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ClipboardBridge.class),
                dialogDefinition,
                1
        );
        InstanceFactory instanceFactory93 = ModuleRegistrar.register(binding93, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory93);
        }
        LauncherServiceFactory launcherServiceFactory = LauncherServiceFactory.INSTANCE;
        Binding binding94 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ListenerHolder.class),
                launcherServiceFactory,
                1
        );
        InstanceFactory instanceFactory94 = ModuleRegistrar.register(binding94, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory94);
        }
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        Binding binding95 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(BadgeHolder.class),
                serviceFactory,
                1
        );
        InstanceFactory instanceFactory95 = ModuleRegistrar.register(binding95, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory95);
        }
        ChainFactory chainFactory = ChainFactory.INSTANCE;
        Binding binding96 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(TileBindings.class),
                chainFactory,
                1
        );
        InstanceFactory instanceFactory96 = ModuleRegistrar.register(binding96, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory96);
        }
        ViewModelDefinition model = ViewModelDefinition.INSTANCE;
        Binding binding97 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(EventHolder.class),
                model,
                1
        );
        InstanceFactory instanceFactory97 = ModuleRegistrar.register(binding97, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory97);
        }
        ValueFactory def2 = ValueFactory.INSTANCE;
        Binding binding98 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ValueHolder5.class),
                def2,
                1
        );
        InstanceFactory instanceFactory98 = ModuleRegistrar.register(binding98, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory98);
        }
        CoreServicesFactory2 coreServicesFactory2 = CoreServicesFactory2.INSTANCE;
        Binding binding99 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ServiceContainer.class),
                coreServicesFactory2,
                1
        );
        InstanceFactory instanceFactory99 = ModuleRegistrar.register(binding99, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory99);
        }
        RootServiceDefinition rootServiceDefinition = RootServiceDefinition.INSTANCE;
        Binding binding100 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(CacheServiceImpl.class),
                rootServiceDefinition,
                1
        );
        InstanceFactory instanceFactory100 = ModuleRegistrar.register(binding100, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory100);
        }
        ExtendedServiceDefinition extendedServiceDefinition = ExtendedServiceDefinition.INSTANCE;
        Binding binding101 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(WallpaperStore.class),
                extendedServiceDefinition,
                1
        );
        InstanceFactory instanceFactory101 = ModuleRegistrar.register(binding101, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory101);
        }
        HandlerFactory handlerFactory = HandlerFactory.INSTANCE;
        Binding binding102 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(NavigationProvider.class),
                handlerFactory,
                1
        );
        InstanceFactory instanceFactory102 = ModuleRegistrar.register(binding102, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory102);
        }
        SessionFactory sessionFactory = SessionFactory.INSTANCE;
        Binding binding103 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(AccessDeniedComponents.class),
                sessionFactory,
                1
        );
        InstanceFactory instanceFactory103 = ModuleRegistrar.register(binding103, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory103);
        }
        NotificationServicesFactory notificationServicesFactory = NotificationServicesFactory.INSTANCE;
        Binding binding104 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(WorkerPool.class),
                notificationServicesFactory,
                1
        );
        InstanceFactory instanceFactory104 = ModuleRegistrar.register(binding104, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory104);
        }
        SaveServiceDefinition saveServiceDefinition = SaveServiceDefinition.INSTANCE;
        Binding binding105 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(NetworkProvider.class),
                saveServiceDefinition,
                1
        );
        InstanceFactory instanceFactory105 = ModuleRegistrar.register(binding105, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory105);
        }
        ContextStoreDefinition contextStoreDefinition = ContextStoreDefinition.INSTANCE;
        Binding binding106 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(MediaHolder.class),
                contextStoreDefinition,
                1
        );
        InstanceFactory instanceFactory106 = ModuleRegistrar.register(binding106, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory106);
        }
        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        Binding binding107 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(Clock.class),
                dialogFactory,
                1
        );
        InstanceFactory instanceFactory107 = ModuleRegistrar.register(binding107, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory107);
        }
        DefinitionOneArg definitionOneArg = DefinitionOneArg.INSTANCE;
        Binding binding108 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(FileStore.class),
                definitionOneArg,
                1
        );
        InstanceFactory instanceFactory108 = ModuleRegistrar.register(binding108, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory108);
        }
        ClockFactory clockFactory = ClockFactory.INSTANCE;
        Binding binding109 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ClockProvider.class),
                clockFactory,
                1
        );
        InstanceFactory instanceFactory109 = ModuleRegistrar.register(binding109, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory109);
        }
        DefinitionTwoArgs definitionTwoArgs = DefinitionTwoArgs.INSTANCE;
        Binding binding110 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ConfigPair.class),
                definitionTwoArgs,
                1
        );
        InstanceFactory instanceFactory110 = ModuleRegistrar.register(binding110, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory110);
        }
        ContextBindingFactory contextBindingFactory = ContextBindingFactory.INSTANCE;
        Binding binding111 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PreferenceHolder.class),
                contextBindingFactory,
                1
        );
        InstanceFactory instanceFactory111 = ModuleRegistrar.register(binding111, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory111);
        }
        DefinitionSixArgs definitionSixArgs = DefinitionSixArgs.INSTANCE;
        Binding binding112 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ControllerBundle.class),
                definitionSixArgs,
                1
        );
        InstanceFactory instanceFactory112 = ModuleRegistrar.register(binding112, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory112);
        }
        PresenterFactory presenterFactory2 = PresenterFactory.INSTANCE;
        Binding binding113 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(TypedPair.class),
                presenterFactory2,
                1
        );
        InstanceFactory instanceFactory113 = ModuleRegistrar.register(binding113, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory113);
        }
        SettingsServicesFactory settingsServicesFactory = SettingsServicesFactory.INSTANCE;
        Binding binding114 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ConfigHolder.class),
                settingsServicesFactory,
                1
        );
        InstanceFactory instanceFactory114 = ModuleRegistrar.register(binding114, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory114);
        }
        HandlerFactory2 handlerFactory2 = HandlerFactory2.INSTANCE;
        Binding binding115 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ClockSource.class),
                handlerFactory2,
                1
        );
        InstanceFactory instanceFactory115 = ModuleRegistrar.register(binding115, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory115);
        }
        CompositeServiceDefinition compositeServiceDefinition = CompositeServiceDefinition.INSTANCE;
        Binding binding116 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(DialogParts.class),
                compositeServiceDefinition,
                1
        );
        InstanceFactory instanceFactory116 = ModuleRegistrar.register(binding116, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory116);
        }
        SearchFactory searchFactory = SearchFactory.INSTANCE;
        Binding binding117 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SearchProvider.class),
                searchFactory,
                1
        );
        InstanceFactory instanceFactory117 = ModuleRegistrar.register(binding117, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory117);
        }
        AppStateFactory appStateFactory = AppStateFactory.INSTANCE;
        Binding binding118 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(AppStateHolder.class),
                appStateFactory,
                1
        );
        InstanceFactory instanceFactory118 = ModuleRegistrar.register(binding118, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory118);
        }
        LocaleFactory localeFactory = LocaleFactory.INSTANCE;
        Binding binding119 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(LocaleProvider.class),
                localeFactory,
                1
        );
        InstanceFactory instanceFactory119 = ModuleRegistrar.register(binding119, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory119);
        }
        DefinitionDatabase definitionDatabase = DefinitionDatabase.INSTANCE;
        Binding binding120 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(TimeHolder.class),
                definitionDatabase,
                1
        );
        InstanceFactory instanceFactory120 = ModuleRegistrar.register(binding120, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory120);
        }
        SaveSystemFactory saveSystemFactory = SaveSystemFactory.INSTANCE;
        Binding binding121 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(TaskRunner2.class),
                saveSystemFactory,
                1
        );
        InstanceFactory instanceFactory121 = ModuleRegistrar.register(binding121, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory121);
        }
        TwelveDependencyFactory twelveDependencyFactory = TwelveDependencyFactory.INSTANCE;
        Binding binding122 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ListItemFactory.class),
                twelveDependencyFactory,
                1
        );
        InstanceFactory instanceFactory122 = ModuleRegistrar.register(binding122, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory122);
        }
        FiveDependencyFactory fiveDependencyFactory = FiveDependencyFactory.INSTANCE;
        Binding binding123 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(DataHolder.class),
                fiveDependencyFactory,
                1
        );
        InstanceFactory instanceFactory123 = ModuleRegistrar.register(binding123, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory123);
        }
        QuadServiceFactory quadServiceFactory = QuadServiceFactory.INSTANCE;
        Binding binding124 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ProPlanDependencies.class),
                quadServiceFactory,
                1
        );
        InstanceFactory instanceFactory124 = ModuleRegistrar.register(binding124, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory124);
        }
        WrapperServiceDefinition calendar = WrapperServiceDefinition.INSTANCE;
        Binding binding125 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PromoDependencies.class),
                calendar,
                1
        );
        InstanceFactory instanceFactory125 = ModuleRegistrar.register(binding125, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory125);
        }
        SubscriptionFactory subscriptionFactory = SubscriptionFactory.INSTANCE;
        Binding binding126 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SubscriptionPresenter.class),
                subscriptionFactory,
                1
        );
        InstanceFactory instanceFactory126 = ModuleRegistrar.register(binding126, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory126);
        }
        PlusFactory plusFactory = PlusFactory.INSTANCE;
        Binding binding127 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(PlusStateHolder.class),
                plusFactory,
                1
        );
        InstanceFactory instanceFactory127 = ModuleRegistrar.register(binding127, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory127);
        }
        LauncherDialogFactory launcherDialogFactory = LauncherDialogFactory.INSTANCE;
        Binding binding128 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(SubscriptionStateHolder.class),
                launcherDialogFactory,
                1
        );
        InstanceFactory instanceFactory128 = ModuleRegistrar.register(binding128, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory128);
        }
        WeatherFactory weatherFactory = WeatherFactory.INSTANCE;
        Binding binding129 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(WeatherSettings.class),
                weatherFactory,
                1
        );
        InstanceFactory instanceFactory129 = ModuleRegistrar.register(binding129, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory129);
        }
        ShortcutFactory shortcutFactory = ShortcutFactory.INSTANCE;
        Binding binding130 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(MenuHolder.class),
                shortcutFactory,
                1
        );
        InstanceFactory instanceFactory130 = ModuleRegistrar.register(binding130, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory130);
        }
        FolderFactory folderFactory = FolderFactory.INSTANCE;
        Binding binding131 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(FolderManager.class),
                folderFactory,
                1
        );
        InstanceFactory instanceFactory131 = ModuleRegistrar.register(binding131, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory131);
        }
        ItemFactory itemFactory = ItemFactory.INSTANCE;
        Binding binding132 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ItemHolder.class),
                itemFactory,
                1
        );
        InstanceFactory instanceFactory132 = ModuleRegistrar.register(binding132, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory132);
        }
        SessionDefinition sessionDefinition = SessionDefinition.INSTANCE;
        Binding binding133 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ProjectSession.class),
                sessionDefinition,
                1
        );
        InstanceFactory instanceFactory133 = ModuleRegistrar.register(binding133, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory133);
        }
        DisplayFactory displayFactory = DisplayFactory.INSTANCE;
        Binding binding134 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(DisplayHolder.class),
                displayFactory,
                1
        );
        InstanceFactory instanceFactory134 = ModuleRegistrar.register(binding134, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory134);
        }
        NavigationFactory navigationFactory = NavigationFactory.INSTANCE;
        Binding binding135 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(NavigationSource.class),
                navigationFactory,
                1
        );
        InstanceFactory instanceFactory135 = ModuleRegistrar.register(binding135, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory135);
        }
        ScreenModelFactory screenModelFactory = ScreenModelFactory.INSTANCE;
        Binding binding136 = new Binding(
                rootKey,
                JvmClassMappingKt.getKotlinClass(ListSelection.class),
                screenModelFactory,
                1
        );
        InstanceFactory instanceFactory136 = ModuleRegistrar.register(binding136, module);
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(instanceFactory136);
        }
    }
}
