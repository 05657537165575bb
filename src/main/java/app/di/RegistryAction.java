/*
 * Fills a Koin module with 136 singleton bindings, each tying one application class to a prebuilt
 * definition object that will construct it. invoke receives the module as an untyped Function1
 * argument and hands it to registerAll. registerAll repeats one fixed sequence per class: build a
 * BeanDefinition in the root scope with no qualifier and no secondary types, wrap it in a
 * SingleInstanceFactory, index it in the module under its primary class, and, if the module's
 * createdAtStart flag is set, also queue it for eager creation. The only shared state is the
 * module itself and the root scope qualifier, read once at the start. No instance is built here;
 * each definition runs later, when its class is first requested or when the container creates
 * eager instances.
 */
package app.di;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;

/**
 * Kotlin function object of one parameter that Koin can call with a Module to declare its
 * contents; it keeps no fields, so every call only writes into the module it is given.
 */
public final class RegistryAction extends Lambda implements Function1 {
    /**
     * Because the lambda holds no state, one shared instance serves every module declaration that
     * uses it.
     */
    public static final RegistryAction INSTANCE = new RegistryAction();

    /**
     * Lambda records 1 as the arity reported by getArity, matching invoke's single Module
     * parameter.
     */
    public RegistryAction() {
        super(1);
    }

    /**
     * Erased Function1 entry point: the argument arrives as Object and is cast to Module, so
     * passing anything else throws ClassCastException before a single binding is registered.
     */
    @Override
    public final Object invoke(Object obj) {
        // All registration work happens in registerAll; invoke only adapts the untyped call to it.
        registerAll((Module) obj);
        // Returns Kotlin's Unit singleton, the result a Kotlin caller expects from a lambda that
        // produces nothing.
        return Unit.INSTANCE;
    }

    // Each definition is registered with the module and, when the module asks for it,
    // also queued for eager creation.
    public final void registerAll(Module module) {
        // PreferencesServices is the first binding, built by PreferencesServiceDefinition2. The
        // definition object is only stored here; Koin calls it later to make the instance, so
        // nothing it needs has to exist while registerAll runs.
        PreferencesServiceDefinition2 preferencesServiceDefinition2 = PreferencesServiceDefinition2.INSTANCE;
        // Read once and reused by all 136 BeanDefinitions, so every binding lives in the
        // container's root scope; the scope qualifier forms part of each binding's lookup key.
        StringQualifier rootKey = ScopeRegistry.Companion.getRootScopeQualifier();
        // Arguments in order: scope qualifier, primary class, qualifier (null, so the binding is
        // unnamed), the definition to run, Kind.Singleton, and an empty list of secondary types,
        // which leaves the exact class as the only way to look this binding up.
        BeanDefinition binding = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PreferencesServices.class),
           null,
           preferencesServiceDefinition2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        // Wraps the definition so it runs at most once: the first get builds and caches the value,
        // and later gets return that same object. The local is declared as the base
        // InstanceFactory, which is why the eager branch needs a cast.
        InstanceFactory instanceFactory = new SingleInstanceFactory(binding);
        // Stores the factory in the module's index under a key made from the primary class, the
        // null qualifier and the root scope; no secondary types are indexed because the list is
        // empty.
        module.indexPrimaryType(instanceFactory);
        // Koin modules default this flag to false; when it is true, every binding in the module is
        // meant to be built as the container starts rather than on first request.
        if (module.get_createdAtStart()) {
            // The cast always succeeds because the local was just given a new
            // SingleInstanceFactory. Adding it to the module's eager set lets the container build
            // PreferencesServices at startup instead of at first lookup.
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory);
        }
        // LayoutRepository is bound to StateDefinition. Registration order here does not order
        // construction: StateDefinition runs only when LayoutRepository is first requested, after
        // the whole module has been declared.
        StateDefinition stateDefinition = StateDefinition.INSTANCE;
        BeanDefinition binding2 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(LayoutRepository.class),
           null,
           stateDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory2 = new SingleInstanceFactory(binding2);
        module.indexPrimaryType(instanceFactory2);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory2);
        }
        // AdvancedScreen resolves through SyncServicesFactory. Only this argument sets the
        // pairing, so pointing AdvancedScreen at another builder means editing just this line
        // while its index key, built from the class, stays the same.
        SyncServicesFactory syncServicesFactory = SyncServicesFactory.INSTANCE;
        BeanDefinition binding3 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AdvancedScreen.class),
           null,
           syncServicesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory3 = new SingleInstanceFactory(binding3);
        module.indexPrimaryType(instanceFactory3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory3);
        }
        // SettingsRepository gets ThemeDefinition as its builder. With an empty secondary-type
        // list, asking the container for any interface or superclass of SettingsRepository finds
        // nothing; only the exact class is indexed.
        ThemeDefinition factory = ThemeDefinition.INSTANCE;
        BeanDefinition binding4 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SettingsRepository.class),
           null,
           factory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory4 = new SingleInstanceFactory(binding4);
        module.indexPrimaryType(instanceFactory4);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory4);
        }
        // AppSetup is built by DefinitionContext. Kind.Singleton plus SingleInstanceFactory means
        // DefinitionContext runs at most once for this factory, and later requests for AppSetup
        // return the cached object.
        DefinitionContext definition = DefinitionContext.INSTANCE;
        BeanDefinition binding5 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AppSetup.class),
           null,
           definition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory5 = new SingleInstanceFactory(binding5);
        module.indexPrimaryType(instanceFactory5);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory5);
        }
        // WidgetHost2 is produced by DialogFactory2. Each block creates its own
        // SingleInstanceFactory, so the cached WidgetHost2 is held apart from every other
        // binding's instance.
        DialogFactory2 dialogFactory2 = DialogFactory2.INSTANCE;
        BeanDefinition binding6 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WidgetHost2.class),
           null,
           dialogFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory6 = new SingleInstanceFactory(binding6);
        module.indexPrimaryType(instanceFactory6);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory6);
        }
        // PreferencesStore2 maps to the object in PreferencesDefinition's static field named
        // instance rather than INSTANCE; it plays the same role as the other definition objects
        // and is passed unchanged into the BeanDefinition.
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.instance;
        BeanDefinition binding7 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PreferencesStore2.class),
           null,
           preferencesDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory7 = new SingleInstanceFactory(binding7);
        module.indexPrimaryType(instanceFactory7);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory7);
        }
        // ServiceComponents is bound to ServiceComponentsFactory. Because the qualifier is null,
        // this is the single unnamed ServiceComponents entry in the root scope; another unnamed
        // entry for the class would produce the same key.
        ServiceComponentsFactory trackerFactory = ServiceComponentsFactory.INSTANCE;
        BeanDefinition binding8 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ServiceComponents.class),
           null,
           trackerFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory8 = new SingleInstanceFactory(binding8);
        module.indexPrimaryType(instanceFactory8);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory8);
        }
        // AppComponents comes from PrefsScreenFactory. If PrefsScreenFactory throws while
        // building, the error appears at the AppComponents lookup that triggered creation, or
        // during eager start when queued, never during registerAll.
        PrefsScreenFactory screenFactory = PrefsScreenFactory.INSTANCE;
        BeanDefinition binding9 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AppComponents.class),
           null,
           screenFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory9 = new SingleInstanceFactory(binding9);
        module.indexPrimaryType(instanceFactory9);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory9);
        }
        // ContextServices uses ContextServicesFactory2, a different object from the
        // ContextServicesFactory that block 63 binds to MediaPlayerDependencies; the two bindings
        // share no factory and no cached instance.
        ContextServicesFactory2 factoryServices = ContextServicesFactory2.INSTANCE;
        BeanDefinition binding10 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ContextServices.class),
           null,
           factoryServices,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory10 = new SingleInstanceFactory(binding10);
        module.indexPrimaryType(instanceFactory10);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory10);
        }
        // JobSchedulerImpl is tied to SimpleServiceDefinition. The key names the concrete
        // JobSchedulerImpl class, so callers must request that exact class to reach this
        // singleton.
        SimpleServiceDefinition simpleServiceDefinition = SimpleServiceDefinition.INSTANCE;
        BeanDefinition binding11 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(JobSchedulerImpl.class),
           null,
           simpleServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory11 = new SingleInstanceFactory(binding11);
        module.indexPrimaryType(instanceFactory11);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory11);
        }
        // EventBus2 is built by EventFactory. Deleting this block would not break compilation of
        // callers; a later request for EventBus2 would fail at runtime because the module would
        // hold no mapping for it.
        EventFactory def = EventFactory.INSTANCE;
        BeanDefinition binding12 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(EventBus2.class),
           null,
           def,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory12 = new SingleInstanceFactory(binding12);
        module.indexPrimaryType(instanceFactory12);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory12);
        }
        // ModelBuilder resolves via ModelFactory2, not ModelFactory, which block 27 binds to
        // RegisterOptions. Swapping these two arguments would silently swap which builder runs for
        // each class.
        ModelFactory2 api = ModelFactory2.INSTANCE;
        BeanDefinition binding13 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ModelBuilder.class),
           null,
           api,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory13 = new SingleInstanceFactory(binding13);
        module.indexPrimaryType(instanceFactory13);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory13);
        }
        // ShapeContentGroup is bound to ContextBundleFactory. When createdAtStart is false, this
        // factory sits only in the index and ContextBundleFactory stays uncalled until
        // ShapeContentGroup is asked for.
        ContextBundleFactory ctx = ContextBundleFactory.INSTANCE;
        BeanDefinition binding14 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ShapeContentGroup.class),
           null,
           ctx,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory14 = new SingleInstanceFactory(binding14);
        module.indexPrimaryType(instanceFactory14);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory14);
        }
        // CollectorConfig is built by DialogServiceDefinition. As block 15 of 136 it follows the
        // same four steps; only the class and the definition object differ from its neighbours.
        DialogServiceDefinition dialogServiceDefinition = DialogServiceDefinition.INSTANCE;
        BeanDefinition binding15 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(CollectorConfig.class),
           null,
           dialogServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory15 = new SingleInstanceFactory(binding15);
        module.indexPrimaryType(instanceFactory15);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory15);
        }
        // ValueHolder4 comes from ValueFactory2, while ValueHolder5 at block 98 comes from
        // ValueFactory; pair classes with builders by these arguments, not by their numeric
        // suffixes.
        ValueFactory2 valueFactory2 = ValueFactory2.INSTANCE;
        BeanDefinition binding16 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ValueHolder4.class),
           null,
           valueFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory16 = new SingleInstanceFactory(binding16);
        module.indexPrimaryType(instanceFactory16);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory16);
        }
        // PlanStateHolder uses PlanFactory. Its singleton is keyed to the root scope named by
        // rootKey, so it resolves from the container's root scope without any other scope being
        // opened.
        PlanFactory planFactory = PlanFactory.INSTANCE;
        BeanDefinition binding17 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PlanStateHolder.class),
           null,
           planFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory17 = new SingleInstanceFactory(binding17);
        module.indexPrimaryType(instanceFactory17);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory17);
        }
        // AnalyticsTracker2 is bound to AnalyticsSyncDefinition. With the flag set, this factory
        // joins the module's eager set, so AnalyticsSyncDefinition runs when the container starts
        // instead of at first request.
        AnalyticsSyncDefinition analyticsFactory = AnalyticsSyncDefinition.INSTANCE;
        BeanDefinition binding18 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class),
           null,
           analyticsFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory18 = new SingleInstanceFactory(binding18);
        module.indexPrimaryType(instanceFactory18);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory18);
        }
        // Workspace maps to the object in WorkspaceDefinition's static field instance; the
        // reference is read once here and captured in the BeanDefinition, so reassigning that
        // field afterward would not change this binding.
        WorkspaceDefinition workspaceDefinition = WorkspaceDefinition.instance;
        BeanDefinition binding19 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(Workspace.class),
           null,
           workspaceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory19 = new SingleInstanceFactory(binding19);
        module.indexPrimaryType(instanceFactory19);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory19);
        }
        // AppListProvider is built by ListDefinition.instance. Like every block, it passes
        // Kind.Singleton, so the container treats it as one shared object rather than a new
        // instance per lookup.
        ListDefinition listDefinition = ListDefinition.instance;
        BeanDefinition binding20 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AppListProvider.class),
           null,
           listDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory20 = new SingleInstanceFactory(binding20);
        module.indexPrimaryType(instanceFactory20);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory20);
        }
        // CalendarSettings is bound to PreferencesFactory2. Three similarly named objects appear
        // in this method: PreferencesFactory2 for CalendarSettings, PreferencesFactory for
        // ModuleHolder and PreferencesFactory3 for LauncherPreferences.
        PreferencesFactory2 preferencesFactory2 = PreferencesFactory2.INSTANCE;
        BeanDefinition binding21 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(CalendarSettings.class),
           null,
           preferencesFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory21 = new SingleInstanceFactory(binding21);
        module.indexPrimaryType(instanceFactory21);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory21);
        }
        // LifetimeStateHolder uses PurchaseStateFactory. JvmClassMappingKt.getKotlinClass wraps
        // the Java class so the binding is keyed by a Kotlin class reference, which is the form
        // Koin's lookups use.
        PurchaseStateFactory windowFactory = PurchaseStateFactory.INSTANCE;
        BeanDefinition binding22 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(LifetimeStateHolder.class),
           null,
           windowFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory22 = new SingleInstanceFactory(binding22);
        module.indexPrimaryType(instanceFactory22);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory22);
        }
        // NotificationServiceImpl is bound to PanelFactory, keyed on the implementation class
        // itself; code asking for any supertype of NotificationServiceImpl would not reach this
        // entry because no secondary types are listed.
        PanelFactory panelFactory = PanelFactory.INSTANCE;
        BeanDefinition binding23 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(NotificationServiceImpl.class),
           null,
           panelFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory23 = new SingleInstanceFactory(binding23);
        module.indexPrimaryType(instanceFactory23);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory23);
        }
        // CrashHandler is built by CrashHandlerFactory. Eager queueing builds CrashHandler at
        // container start; otherwise the first component that looks it up triggers the build.
        CrashHandlerFactory crashFactory = CrashHandlerFactory.INSTANCE;
        BeanDefinition binding24 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(CrashHandler.class),
           null,
           crashFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory24 = new SingleInstanceFactory(binding24);
        module.indexPrimaryType(instanceFactory24);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory24);
        }
        // NetworkClient comes from NetworkFactory. The cast inside the if below always holds,
        // because instanceFactory25 is assigned a new SingleInstanceFactory and never reassigned
        // before the check.
        NetworkFactory networkFactory = NetworkFactory.INSTANCE;
        BeanDefinition binding25 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(NetworkClient.class),
           null,
           networkFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory25 = new SingleInstanceFactory(binding25);
        module.indexPrimaryType(instanceFactory25);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory25);
        }
        // LifecyclePageLoader is bound to PairFactory. Only one instance is cached per factory, so
        // any state kept inside LifecyclePageLoader is shared by every component that receives it
        // from the container.
        PairFactory pairFactory = PairFactory.INSTANCE;
        BeanDefinition binding26 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(LifecyclePageLoader.class),
           null,
           pairFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory26 = new SingleInstanceFactory(binding26);
        module.indexPrimaryType(instanceFactory26);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory26);
        }
        // RegisterOptions uses ModelFactory. Using a kind other than Kind.Singleton would also
        // call for a different InstanceFactory subclass, and the eager branch casts to
        // SingleInstanceFactory, so both must change together.
        ModelFactory modelFactory = ModelFactory.INSTANCE;
        BeanDefinition binding27 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(RegisterOptions.class),
           null,
           modelFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory27 = new SingleInstanceFactory(binding27);
        module.indexPrimaryType(instanceFactory27);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory27);
        }
        // WorkspaceController is built by WorkspaceControllerFactory, separate from the Workspace
        // binding at block 19; each has its own key and its own cached instance.
        WorkspaceControllerFactory workspaceControllerFactory = WorkspaceControllerFactory.INSTANCE;
        BeanDefinition binding28 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WorkspaceController.class),
           null,
           workspaceControllerFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory28 = new SingleInstanceFactory(binding28);
        module.indexPrimaryType(instanceFactory28);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory28);
        }
        // WidgetBindings maps to WrapperFactory. The module's flag is re-read for this block, but
        // registerAll never writes it, so each block sees the value the module began with.
        WrapperFactory wrapperFactory = WrapperFactory.INSTANCE;
        BeanDefinition binding29 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WidgetBindings.class),
           null,
           wrapperFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory29 = new SingleInstanceFactory(binding29);
        module.indexPrimaryType(instanceFactory29);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory29);
        }
        // SaveRepository comes from SaveRepositoryFactory. SaveService at block 48 and
        // SaveDataBundle at block 60 are separate keys, each with its own builder object and
        // cache.
        SaveRepositoryFactory saveRepositoryFactory = SaveRepositoryFactory.INSTANCE;
        BeanDefinition binding30 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SaveRepository.class),
           null,
           saveRepositoryFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory30 = new SingleInstanceFactory(binding30);
        module.indexPrimaryType(instanceFactory30);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory30);
        }
        // SettingsStore2 is bound to DialogServicesFactory, a different object from
        // DialogServiceDefinition, which builds CollectorConfig at block 15.
        DialogServicesFactory dialogServicesFactory = DialogServicesFactory.INSTANCE;
        BeanDefinition binding31 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SettingsStore2.class),
           null,
           dialogServicesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory31 = new SingleInstanceFactory(binding31);
        module.indexPrimaryType(instanceFactory31);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory31);
        }
        // ServiceBundle uses FourDependencyFactory. If FourDependencyFactory resolves other types,
        // those lookups happen at build time against the loaded container, not during this
        // registration.
        FourDependencyFactory fourDependencyFactory = FourDependencyFactory.INSTANCE;
        BeanDefinition binding32 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ServiceBundle.class),
           null,
           fourDependencyFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory32 = new SingleInstanceFactory(binding32);
        module.indexPrimaryType(instanceFactory32);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory32);
        }
        // AppContainer is built by CoreServicesFactory, while ServiceContainer at block 99 uses
        // CoreServicesFactory2; only these two lines fix which builder serves which class.
        CoreServicesFactory coreServicesFactory = CoreServicesFactory.INSTANCE;
        BeanDefinition binding33 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AppContainer.class),
           null,
           coreServicesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory33 = new SingleInstanceFactory(binding33);
        module.indexPrimaryType(instanceFactory33);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory33);
        }
        // ChannelHolder comes from ChannelFactory. ChannelSpec at block 44 is keyed separately and
        // built by NotificationSessionFactory, so the two never share an instance.
        ChannelFactory channelFactory = ChannelFactory.INSTANCE;
        BeanDefinition binding34 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ChannelHolder.class),
           null,
           channelFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory34 = new SingleInstanceFactory(binding34);
        module.indexPrimaryType(instanceFactory34);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory34);
        }
        // ItemEntry is bound to SingleBindingDefinition. Every block uses the root scope
        // qualifier, so moving ItemEntry into another scope would need a different first argument
        // here, not just a different builder.
        SingleBindingDefinition singleBindingDefinition = SingleBindingDefinition.INSTANCE;
        BeanDefinition binding35 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ItemEntry.class),
           null,
           singleBindingDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory35 = new SingleInstanceFactory(binding35);
        module.indexPrimaryType(instanceFactory35);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory35);
        }
        // ListenerHolder2 uses ListenerBuilder; ListenerHolder without the suffix is a separate
        // key at block 94, built by LauncherServiceFactory.
        ListenerBuilder listenerBuilder = ListenerBuilder.INSTANCE;
        BeanDefinition binding36 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ListenerHolder2.class),
           null,
           listenerBuilder,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory36 = new SingleInstanceFactory(binding36);
        module.indexPrimaryType(instanceFactory36);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory36);
        }
        // PresenterHolder is built by PresenterBuilder. Like the rest, its BeanDefinition carries
        // no qualifier, so callers fetch it by class alone.
        PresenterBuilder presenterBuilder = PresenterBuilder.INSTANCE;
        BeanDefinition binding37 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PresenterHolder.class),
           null,
           presenterBuilder,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory37 = new SingleInstanceFactory(binding37);
        module.indexPrimaryType(instanceFactory37);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory37);
        }
        // HapticFeedback is bound to WidgetHostFactory. The builder is taken from the static
        // INSTANCE field, so the same definition object is handed to Koin on every call of
        // registerAll.
        WidgetHostFactory widgetHostFactory = WidgetHostFactory.INSTANCE;
        BeanDefinition binding38 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(HapticFeedback.class),
           null,
           widgetHostFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory38 = new SingleInstanceFactory(binding38);
        module.indexPrimaryType(instanceFactory38);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory38);
        }
        // Loader comes from SingleDependencyFactory. Running registerAll twice on one module would
        // write a second factory for Loader under the identical key, since nothing here checks for
        // an existing entry.
        SingleDependencyFactory singleDependencyFactory = SingleDependencyFactory.INSTANCE;
        BeanDefinition binding39 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(Loader.class),
           null,
           singleDependencyFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory39 = new SingleInstanceFactory(binding39);
        module.indexPrimaryType(instanceFactory39);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory39);
        }
        // AppEventHandler uses ServiceBindingFactory. Eager creation, when enabled, only
        // instantiates AppEventHandler; nothing in this method calls into the created object.
        ServiceBindingFactory serviceBindingFactory = ServiceBindingFactory.INSTANCE;
        BeanDefinition binding40 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AppEventHandler.class),
           null,
           serviceBindingFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory40 = new SingleInstanceFactory(binding40);
        module.indexPrimaryType(instanceFactory40);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory40);
        }
        // SessionHolder is built by SessionHolderFactory. SessionManager at block 114 and
        // ProjectSession at block 133 are unrelated keys with their own builders.
        SessionHolderFactory sessionHolderFactory = SessionHolderFactory.INSTANCE;
        BeanDefinition binding41 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SessionHolder.class),
           null,
           sessionHolderFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory41 = new SingleInstanceFactory(binding41);
        module.indexPrimaryType(instanceFactory41);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory41);
        }
        // ComponentHolder is bound to ComponentFactory; ComponentBundle at block 46 uses
        // AppComponentFactory, so the two are constructed and cached independently.
        ComponentFactory componentFactory = ComponentFactory.INSTANCE;
        BeanDefinition binding42 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ComponentHolder.class),
           null,
           componentFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory42 = new SingleInstanceFactory(binding42);
        module.indexPrimaryType(instanceFactory42);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory42);
        }
        // DownloadQueue comes from DownloadQueueFactory. As a singleton, one queue object serves
        // every lookup in the container after its first creation.
        DownloadQueueFactory downloadFactory = DownloadQueueFactory.INSTANCE;
        BeanDefinition binding43 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(DownloadQueue.class),
           null,
           downloadFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory43 = new SingleInstanceFactory(binding43);
        module.indexPrimaryType(instanceFactory43);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory43);
        }
        // ChannelSpec is built by NotificationSessionFactory; the link between this class and that
        // builder exists only through this constructor call.
        NotificationSessionFactory notificationSessionFactory = NotificationSessionFactory.INSTANCE;
        BeanDefinition binding44 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ChannelSpec.class),
           null,
           notificationSessionFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory44 = new SingleInstanceFactory(binding44);
        module.indexPrimaryType(instanceFactory44);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory44);
        }
        // SettingsScreen uses SettingsScreenFactory. A lookup returns the same cached
        // SettingsScreen each time, so callers get no fresh object per request.
        SettingsScreenFactory settingsScreenFactory = SettingsScreenFactory.INSTANCE;
        BeanDefinition binding45 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SettingsScreen.class),
           null,
           settingsScreenFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory45 = new SingleInstanceFactory(binding45);
        module.indexPrimaryType(instanceFactory45);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory45);
        }
        // ComponentBundle is bound to AppComponentFactory. With createdAtStart false, registering
        // it costs only two object allocations and one index write.
        AppComponentFactory appComponentFactory = AppComponentFactory.INSTANCE;
        BeanDefinition binding46 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ComponentBundle.class),
           null,
           appComponentFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory46 = new SingleInstanceFactory(binding46);
        module.indexPrimaryType(instanceFactory46);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory46);
        }
        // DialogSetup comes from DefinitionPreferences. To make DialogSetup resolvable under
        // another type as well, that type would go in the last argument, which is empty for every
        // block here.
        DefinitionPreferences preferences = DefinitionPreferences.INSTANCE;
        BeanDefinition binding47 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(DialogSetup.class),
           null,
           preferences,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory47 = new SingleInstanceFactory(binding47);
        module.indexPrimaryType(instanceFactory47);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory47);
        }
        // SaveService maps to the object in SaveServiceDefinition's static field instance; the
        // local only carries that reference into the BeanDefinition and is not used again.
        SaveServiceDefinition keyHolder = SaveServiceDefinition.instance;
        BeanDefinition binding48 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SaveService.class),
           null,
           keyHolder,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory48 = new SingleInstanceFactory(binding48);
        module.indexPrimaryType(instanceFactory48);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory48);
        }
        // WidgetHolder is built by WidgetHolderFactory; WidgetHost2 at block 6 and WidgetBindings
        // at block 29 are other keys, each resolved through its own factory.
        WidgetHolderFactory widgetFactory = WidgetHolderFactory.INSTANCE;
        BeanDefinition binding49 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WidgetHolder.class),
           null,
           widgetFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory49 = new SingleInstanceFactory(binding49);
        module.indexPrimaryType(instanceFactory49);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory49);
        }
        // Broadcaster comes from BroadcastFactory. Under Kind.Singleton, a second request for
        // Broadcaster returns the first instance instead of invoking BroadcastFactory again.
        BroadcastFactory broadcastFactory = BroadcastFactory.INSTANCE;
        BeanDefinition binding50 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(Broadcaster.class),
           null,
           broadcastFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory50 = new SingleInstanceFactory(binding50);
        module.indexPrimaryType(instanceFactory50);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory50);
        }
        // ModuleHolder is bound to PreferencesFactory. This is block 51 of 136, so by this point
        // 50 factories already sit in the module's index.
        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        BeanDefinition binding51 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ModuleHolder.class),
           null,
           preferencesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory51 = new SingleInstanceFactory(binding51);
        module.indexPrimaryType(instanceFactory51);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory51);
        }
        // ProfileRepository uses LauncherComponentsFactory. ProfileStore at block 55 and
        // ProfileHolder at block 62 are distinct classes, giving three separately keyed
        // singletons.
        LauncherComponentsFactory fetched = LauncherComponentsFactory.INSTANCE;
        BeanDefinition binding52 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ProfileRepository.class),
           null,
           fetched,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory52 = new SingleInstanceFactory(binding52);
        module.indexPrimaryType(instanceFactory52);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory52);
        }
        // AssistantHooks is built by ContextServiceDefinition. The null qualifier leaves it
        // unnamed, so a lookup for AssistantHooks with a named qualifier would not match this
        // entry.
        ContextServiceDefinition contextServiceDefinition = ContextServiceDefinition.INSTANCE;
        BeanDefinition binding53 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AssistantHooks.class),
           null,
           contextServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory53 = new SingleInstanceFactory(binding53);
        module.indexPrimaryType(instanceFactory53);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory53);
        }
        // BadgeStore comes from ToolbarScreenFactory; the builder object is only stored now and
        // invoked later by the SingleInstanceFactory.
        ToolbarScreenFactory repo = ToolbarScreenFactory.INSTANCE;
        BeanDefinition binding54 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(BadgeStore.class),
           null,
           repo,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory54 = new SingleInstanceFactory(binding54);
        module.indexPrimaryType(instanceFactory54);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory54);
        }
        // ProfileStore uses DatabaseServiceFactory, while DatabaseRepository at block 84 uses
        // DatabaseServiceDefinition; the two bindings are built by different objects.
        DatabaseServiceFactory databaseServiceFactory = DatabaseServiceFactory.INSTANCE;
        BeanDefinition binding55 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ProfileStore.class),
           null,
           databaseServiceFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory55 = new SingleInstanceFactory(binding55);
        module.indexPrimaryType(instanceFactory55);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory55);
        }
        // LauncherPreferences is bound to PreferencesFactory3. When the eager flag is true,
        // LauncherPreferences is built at container start even if nothing ever asks for it.
        PreferencesFactory3 preferences2 = PreferencesFactory3.INSTANCE;
        BeanDefinition binding56 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(LauncherPreferences.class),
           null,
           preferences2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory56 = new SingleInstanceFactory(binding56);
        module.indexPrimaryType(instanceFactory56);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory56);
        }
        // DatabaseHolder comes from DatabaseFactory; after the first build the object stays cached
        // in its SingleInstanceFactory, so every later lookup sees that same DatabaseHolder.
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        BeanDefinition binding57 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(DatabaseHolder.class),
           null,
           databaseFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory57 = new SingleInstanceFactory(binding57);
        module.indexPrimaryType(instanceFactory57);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory57);
        }
        // BindingPair is built by BindingPairFactory. Its key differs from ConfigPair at block 110
        // and TypedPair at block 113, so each of these classes resolves to its own singleton.
        BindingPairFactory bindingFactory = BindingPairFactory.INSTANCE;
        BeanDefinition binding58 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(BindingPair.class),
           null,
           bindingFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory58 = new SingleInstanceFactory(binding58);
        module.indexPrimaryType(instanceFactory58);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory58);
        }
        // EmptyRepository uses EmptyServiceDefinition. The indexing is unconditional: every call
        // of registerAll indexes it whatever the module's flag, and the flag only decides eager
        // creation.
        EmptyServiceDefinition emptyServiceDefinition = EmptyServiceDefinition.INSTANCE;
        BeanDefinition binding59 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(EmptyRepository.class),
           null,
           emptyServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory59 = new SingleInstanceFactory(binding59);
        module.indexPrimaryType(instanceFactory59);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory59);
        }
        // SaveDataBundle comes from BackupFactory; only this call links them, so this line is the
        // place to look when tracing where a SaveDataBundle is made.
        BackupFactory backupFactory = BackupFactory.INSTANCE;
        BeanDefinition binding60 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SaveDataBundle.class),
           null,
           backupFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory60 = new SingleInstanceFactory(binding60);
        module.indexPrimaryType(instanceFactory60);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory60);
        }
        // ScreenProvider is bound to ScreenProviderFactory, held in screenFactory2 because
        // screenFactory already holds PrefsScreenFactory in this same method scope.
        ScreenProviderFactory screenFactory2 = ScreenProviderFactory.INSTANCE;
        BeanDefinition binding61 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ScreenProvider.class),
           null,
           screenFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory61 = new SingleInstanceFactory(binding61);
        module.indexPrimaryType(instanceFactory61);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory61);
        }
        // ProfileHolder uses EnvironmentFactory. Resolving ProfileHolder does not touch
        // ProfileRepository or ProfileStore; each key maps to exactly one factory in this method.
        EnvironmentFactory environmentFactory = EnvironmentFactory.INSTANCE;
        BeanDefinition binding62 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ProfileHolder.class),
           null,
           environmentFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory62 = new SingleInstanceFactory(binding62);
        module.indexPrimaryType(instanceFactory62);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory62);
        }
        // MediaPlayerDependencies is built by ContextServicesFactory, the unsuffixed counterpart
        // of ContextServicesFactory2 from block 10; the local factoryServices2 avoids clashing
        // with factoryServices declared there.
        ContextServicesFactory factoryServices2 = ContextServicesFactory.INSTANCE;
        BeanDefinition binding63 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(MediaPlayerDependencies.class),
           null,
           factoryServices2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory63 = new SingleInstanceFactory(binding63);
        module.indexPrimaryType(instanceFactory63);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory63);
        }
        // MainItemProviderDependencies comes from PagerScreenFactory, while PagerScreen at block
        // 70 comes from PagerDefinition.instance; match these by argument, not by name.
        PagerScreenFactory screenFactory3 = PagerScreenFactory.INSTANCE;
        BeanDefinition binding64 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(MainItemProviderDependencies.class),
           null,
           screenFactory3,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory64 = new SingleInstanceFactory(binding64);
        module.indexPrimaryType(instanceFactory64);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory64);
        }
        // PreferencesRepository is bound to PreferencesServiceDefinition, a separate object from
        // PreferencesServiceDefinition2, which builds PreferencesServices in the first block.
        PreferencesServiceDefinition preferencesServiceDefinition = PreferencesServiceDefinition.INSTANCE;
        BeanDefinition binding65 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PreferencesRepository.class),
           null,
           preferencesServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory65 = new SingleInstanceFactory(binding65);
        module.indexPrimaryType(instanceFactory65);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory65);
        }
        // PreferenceReader uses ReaderFactory. Whether it is queued eagerly depends only on the
        // module's flag, not on anything about PreferenceReader itself.
        ReaderFactory executor = ReaderFactory.INSTANCE;
        BeanDefinition binding66 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PreferenceReader.class),
           null,
           executor,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory66 = new SingleInstanceFactory(binding66);
        module.indexPrimaryType(instanceFactory66);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory66);
        }
        // SecondaryHolder is built by SecondaryFactory. It is still bound only under its own
        // primary class; the secondary-type list that would let other classes resolve to it is
        // empty.
        SecondaryFactory secondaryFactory = SecondaryFactory.INSTANCE;
        BeanDefinition binding67 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SecondaryHolder.class),
           null,
           secondaryFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory67 = new SingleInstanceFactory(binding67);
        module.indexPrimaryType(instanceFactory67);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory67);
        }
        // MainScreen comes from MainScreenFactory; screenFactory4 is the fourth screen-factory
        // local in this method, after the ones holding PrefsScreenFactory, ScreenProviderFactory
        // and PagerScreenFactory.
        MainScreenFactory screenFactory4 = MainScreenFactory.INSTANCE;
        BeanDefinition binding68 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(MainScreen.class),
           null,
           screenFactory4,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory68 = new SingleInstanceFactory(binding68);
        module.indexPrimaryType(instanceFactory68);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory68);
        }
        // UsageAnalyticsController uses UsageAnalyticsControllerFactory. UsageReporter at block
        // 123 and AnalyticsTracker2 at block 18 are separate singletons with separate builders.
        UsageAnalyticsControllerFactory fetchedServices = UsageAnalyticsControllerFactory.INSTANCE;
        BeanDefinition binding69 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class),
           null,
           fetchedServices,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory69 = new SingleInstanceFactory(binding69);
        module.indexPrimaryType(instanceFactory69);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory69);
        }
        // PagerScreen maps to PagerDefinition.instance; because construction is deferred,
        // PagerDefinition only has to exist as an object when this line runs, not be able to build
        // anything yet.
        PagerDefinition screenDefinition = PagerDefinition.instance;
        BeanDefinition binding70 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PagerScreen.class),
           null,
           screenDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory70 = new SingleInstanceFactory(binding70);
        module.indexPrimaryType(instanceFactory70);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory70);
        }
        // OptionBundle is bound to OptionPairFactory. This is block 71, so 70 of the 136 factories
        // are indexed before it and 65 follow after it.
        OptionPairFactory optionPairFactory = OptionPairFactory.INSTANCE;
        BeanDefinition binding71 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(OptionBundle.class),
           null,
           optionPairFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory71 = new SingleInstanceFactory(binding71);
        module.indexPrimaryType(instanceFactory71);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory71);
        }
        // CacheHolder comes from SettingsFactory; CacheServiceImpl at block 100 is keyed
        // separately and built by RootServiceDefinition.
        SettingsFactory settingsFactory = SettingsFactory.INSTANCE;
        BeanDefinition binding72 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(CacheHolder.class),
           null,
           settingsFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory72 = new SingleInstanceFactory(binding72);
        module.indexPrimaryType(instanceFactory72);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory72);
        }
        // NotificationSetup uses DefinitionNotifications. NotificationPresenter, Notifier and
        // NotificationServiceImpl are independent keys, so none of their instances is shared with
        // this one.
        DefinitionNotifications definitionNotifications = DefinitionNotifications.INSTANCE;
        BeanDefinition binding73 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(NotificationSetup.class),
           null,
           definitionNotifications,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory73 = new SingleInstanceFactory(binding73);
        module.indexPrimaryType(instanceFactory73);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory73);
        }
        // AnimationSettings is built by ListServiceDefinition; the local holding it is read once,
        // in the BeanDefinition below, and never reused.
        ListServiceDefinition launcher = ListServiceDefinition.INSTANCE;
        BeanDefinition binding74 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AnimationSettings.class),
           null,
           launcher,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory74 = new SingleInstanceFactory(binding74);
        module.indexPrimaryType(instanceFactory74);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory74);
        }
        // NotificationPresenter comes from ContextNotificationFactory. Once created, its singleton
        // is returned unchanged to every requester in the container.
        ContextNotificationFactory factoryNotifications = ContextNotificationFactory.INSTANCE;
        BeanDefinition binding75 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(NotificationPresenter.class),
           null,
           factoryNotifications,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory75 = new SingleInstanceFactory(binding75);
        module.indexPrimaryType(instanceFactory75);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory75);
        }
        // ToolbarPresenter uses ToolbarPresenterFactory; the local presenterFactory is distinct
        // from presenterFactory2, which holds PresenterFactory for TypedPair at block 113.
        ToolbarPresenterFactory presenterFactory = ToolbarPresenterFactory.INSTANCE;
        BeanDefinition binding76 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ToolbarPresenter.class),
           null,
           presenterFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory76 = new SingleInstanceFactory(binding76);
        module.indexPrimaryType(instanceFactory76);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory76);
        }
        // SettingsDependencies is bound to ControllerFactory. If ControllerFactory resolves other
        // types when it runs, they must be loaded into the same container by the first
        // SettingsDependencies lookup.
        ControllerFactory controllerFactory = ControllerFactory.INSTANCE;
        BeanDefinition binding77 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SettingsDependencies.class),
           null,
           controllerFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory77 = new SingleInstanceFactory(binding77);
        module.indexPrimaryType(instanceFactory77);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory77);
        }
        // PaywallViewModel comes from PairServiceFactory. Kind.Singleton means one
        // PaywallViewModel object serves all requesters rather than one per request.
        PairServiceFactory pairServiceFactory = PairServiceFactory.INSTANCE;
        BeanDefinition binding78 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PaywallViewModel.class),
           null,
           pairServiceFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory78 = new SingleInstanceFactory(binding78);
        module.indexPrimaryType(instanceFactory78);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory78);
        }
        // PaywallConfig is built by JobServiceFactory; only this argument links them, so changing
        // which object builds PaywallConfig means editing just this line.
        JobServiceFactory jobServiceFactory = JobServiceFactory.INSTANCE;
        BeanDefinition binding79 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PaywallConfig.class),
           null,
           jobServiceFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory79 = new SingleInstanceFactory(binding79);
        module.indexPrimaryType(instanceFactory79);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory79);
        }
        // TrialViewModel uses MenuFactory, and TrialStateHolder at block 87 uses ServiceFactory2;
        // the two classes have independent keys and caches.
        MenuFactory menuFactory = MenuFactory.INSTANCE;
        BeanDefinition binding80 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(TrialViewModel.class),
           null,
           menuFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory80 = new SingleInstanceFactory(binding80);
        module.indexPrimaryType(instanceFactory80);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory80);
        }
        // GestureRouter is bound to GestureFactory; GestureDetectorHolder at block 90 is a
        // separate key built by GestureDetectorFactory.
        GestureFactory gestureFactory = GestureFactory.INSTANCE;
        BeanDefinition binding81 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(GestureRouter.class),
           null,
           gestureFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory81 = new SingleInstanceFactory(binding81);
        module.indexPrimaryType(instanceFactory81);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory81);
        }
        // ActivityDependencies comes from PreferencesServicesFactory. With eager creation off,
        // this binding does nothing until ActivityDependencies is first looked up.
        PreferencesServicesFactory preferencesServicesFactory = PreferencesServicesFactory.INSTANCE;
        BeanDefinition binding82 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ActivityDependencies.class),
           null,
           preferencesServicesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory82 = new SingleInstanceFactory(binding82);
        module.indexPrimaryType(instanceFactory82);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory82);
        }
        // ProStateHolder is built by WidgetScreenFactory; PlusStateHolder, SubscriptionStateHolder
        // and PlanStateHolder are separate keys with their own builders.
        WidgetScreenFactory widgetScreenFactory = WidgetScreenFactory.INSTANCE;
        BeanDefinition binding83 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ProStateHolder.class),
           null,
           widgetScreenFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory83 = new SingleInstanceFactory(binding83);
        module.indexPrimaryType(instanceFactory83);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory83);
        }
        // DatabaseRepository uses DatabaseServiceDefinition. Its BeanDefinition has
        // Kind.Singleton, the only kind used anywhere in this method.
        DatabaseServiceDefinition databaseServiceDefinition = DatabaseServiceDefinition.INSTANCE;
        BeanDefinition binding84 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(DatabaseRepository.class),
           null,
           databaseServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory84 = new SingleInstanceFactory(binding84);
        module.indexPrimaryType(instanceFactory84);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory84);
        }
        // SyncBundle is bound to PreferencesBindingFactory; SyncServicesFactory in block 3 builds
        // AdvancedScreen, so it plays no part in making SyncBundle.
        PreferencesBindingFactory preferencesBindingFactory = PreferencesBindingFactory.INSTANCE;
        BeanDefinition binding85 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SyncBundle.class),
           null,
           preferencesBindingFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory85 = new SingleInstanceFactory(binding85);
        module.indexPrimaryType(instanceFactory85);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory85);
        }
        // ShortcutRepository comes from PackageServicesFactory; ShortcutHelper at block 130 is
        // another key, built by ShortcutFactory.
        PackageServicesFactory packageServicesFactory = PackageServicesFactory.INSTANCE;
        BeanDefinition binding86 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ShortcutRepository.class),
           null,
           packageServicesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory86 = new SingleInstanceFactory(binding86);
        module.indexPrimaryType(instanceFactory86);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory86);
        }
        // TrialStateHolder is built by ServiceFactory2, while ServiceFactory at block 95 builds
        // WidgetService; the numeric suffix separates two unrelated bindings.
        ServiceFactory2 serviceFactory2 = ServiceFactory2.INSTANCE;
        BeanDefinition binding87 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(TrialStateHolder.class),
           null,
           serviceFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory87 = new SingleInstanceFactory(binding87);
        module.indexPrimaryType(instanceFactory87);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory87);
        }
        // SortOrder uses SortFactory. As block 88 it is registered after DatabaseRepository and
        // ShortcutRepository, though that order does not affect when any of them is built.
        SortFactory fileBrowser = SortFactory.INSTANCE;
        BeanDefinition binding88 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SortOrder.class),
           null,
           fileBrowser,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory88 = new SingleInstanceFactory(binding88);
        module.indexPrimaryType(instanceFactory88);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory88);
        }
        // ListAdapterFactory is registered as the singleton produced by RepositoryFactory, so
        // requesting ListAdapterFactory returns that one cached object rather than running
        // RepositoryFactory again.
        RepositoryFactory recycler = RepositoryFactory.INSTANCE;
        BeanDefinition binding89 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ListAdapterFactory.class),
           null,
           recycler,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory89 = new SingleInstanceFactory(binding89);
        module.indexPrimaryType(instanceFactory89);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory89);
        }
        // GestureDetectorHolder comes from GestureDetectorFactory; its instance is created once,
        // on the first lookup or at container start when queued.
        GestureDetectorFactory gestureDetectorFactory = GestureDetectorFactory.INSTANCE;
        BeanDefinition binding90 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(GestureDetectorHolder.class),
           null,
           gestureDetectorFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory90 = new SingleInstanceFactory(binding90);
        module.indexPrimaryType(instanceFactory90);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory90);
        }
        // UnusedItemCleaner is bound to FirstServiceDefinition. Registering it runs none of its
        // code; nothing here calls into UnusedItemCleaner, so its work begins only when some
        // caller uses the resolved object.
        FirstServiceDefinition contextDefinition = FirstServiceDefinition.INSTANCE;
        BeanDefinition binding91 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(UnusedItemCleaner.class),
           null,
           contextDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory91 = new SingleInstanceFactory(binding91);
        module.indexPrimaryType(instanceFactory91);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory91);
        }
        // Notifier is built by NotifierFactory. This is the only block in the method that indexes
        // Notifier, so a container without this module has no Notifier entry from here.
        NotifierFactory notifierFactory = NotifierFactory.INSTANCE;
        BeanDefinition binding92 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(Notifier.class),
           null,
           notifierFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory92 = new SingleInstanceFactory(binding92);
        module.indexPrimaryType(instanceFactory92);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory92);
        }
        // ClipboardBridge maps to DialogDefinition.instance; DialogFactory, DialogFactory2 and
        // DialogServiceDefinition are different objects, building Clock, WidgetHost2 and
        // CollectorConfig.
        DialogDefinition dialogDefinition = DialogDefinition.instance;
        BeanDefinition binding93 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ClipboardBridge.class),
           null,
           dialogDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory93 = new SingleInstanceFactory(binding93);
        module.indexPrimaryType(instanceFactory93);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory93);
        }
        // ListenerHolder uses LauncherServiceFactory. At block 94 of 136, its factory is indexed
        // after 93 others and before 42 more.
        LauncherServiceFactory launcherServiceFactory = LauncherServiceFactory.INSTANCE;
        BeanDefinition binding94 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ListenerHolder.class),
           null,
           launcherServiceFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory94 = new SingleInstanceFactory(binding94);
        module.indexPrimaryType(instanceFactory94);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory94);
        }
        // WidgetService is bound to ServiceFactory; the factory keeps the built WidgetService, so
        // ServiceFactory's code runs once no matter how many lookups follow.
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        BeanDefinition binding95 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WidgetService.class),
           null,
           serviceFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory95 = new SingleInstanceFactory(binding95);
        module.indexPrimaryType(instanceFactory95);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory95);
        }
        // TileBindings comes from ChainFactory. Requests for TileBindings use the class alone
        // because no qualifier was given.
        ChainFactory chainFactory = ChainFactory.INSTANCE;
        BeanDefinition binding96 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(TileBindings.class),
           null,
           chainFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory96 = new SingleInstanceFactory(binding96);
        module.indexPrimaryType(instanceFactory96);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory96);
        }
        // DialogController is built by ViewModelDefinition. Its BeanDefinition lists no secondary
        // types, so DialogController is reachable only through its own class.
        ViewModelDefinition model = ViewModelDefinition.INSTANCE;
        BeanDefinition binding97 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(DialogController.class),
           null,
           model,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory97 = new SingleInstanceFactory(binding97);
        module.indexPrimaryType(instanceFactory97);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory97);
        }
        // ValueHolder5 uses ValueFactory, held in def2 because def already holds the EventFactory
        // used at block 12 in this method scope.
        ValueFactory def2 = ValueFactory.INSTANCE;
        BeanDefinition binding98 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ValueHolder5.class),
           null,
           def2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory98 = new SingleInstanceFactory(binding98);
        module.indexPrimaryType(instanceFactory98);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory98);
        }
        // ServiceContainer is bound to CoreServicesFactory2; its key differs from AppContainer's,
        // so the two are built and cached on their own.
        CoreServicesFactory2 coreServicesFactory2 = CoreServicesFactory2.INSTANCE;
        BeanDefinition binding99 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ServiceContainer.class),
           null,
           coreServicesFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory99 = new SingleInstanceFactory(binding99);
        module.indexPrimaryType(instanceFactory99);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory99);
        }
        // CacheServiceImpl comes from RootServiceDefinition; keying on the implementation class
        // means callers reach it only by naming CacheServiceImpl.
        RootServiceDefinition rootServiceDefinition = RootServiceDefinition.INSTANCE;
        BeanDefinition binding100 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(CacheServiceImpl.class),
           null,
           rootServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory100 = new SingleInstanceFactory(binding100);
        module.indexPrimaryType(instanceFactory100);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory100);
        }
        // WallpaperStore is built by ExtendedServiceDefinition. Deferred creation means
        // WallpaperStore is not constructed during startup unless the eager flag queued it.
        ExtendedServiceDefinition extendedServiceDefinition = ExtendedServiceDefinition.INSTANCE;
        BeanDefinition binding101 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WallpaperStore.class),
           null,
           extendedServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory101 = new SingleInstanceFactory(binding101);
        module.indexPrimaryType(instanceFactory101);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory101);
        }
        // NavigationProvider uses HandlerFactory; NavigationSource at block 135 is built by
        // NavigationFactory, and HandlerFactory2 builds MonotonicClockSource.
        HandlerFactory handlerFactory = HandlerFactory.INSTANCE;
        BeanDefinition binding102 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(NavigationProvider.class),
           null,
           handlerFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory102 = new SingleInstanceFactory(binding102);
        module.indexPrimaryType(instanceFactory102);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory102);
        }
        // AccessDeniedComponents is bound to SessionFactory; SessionHolderFactory and
        // SessionDefinition.instance are other objects, building SessionHolder and ProjectSession.
        SessionFactory sessionFactory = SessionFactory.INSTANCE;
        BeanDefinition binding103 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AccessDeniedComponents.class),
           null,
           sessionFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory103 = new SingleInstanceFactory(binding103);
        module.indexPrimaryType(instanceFactory103);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory103);
        }
        // WorkerPool comes from NotificationServicesFactory. As a singleton, one WorkerPool object
        // is shared by all requesters after its first build.
        NotificationServicesFactory notificationServicesFactory = NotificationServicesFactory.INSTANCE;
        BeanDefinition binding104 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WorkerPool.class),
           null,
           notificationServicesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory104 = new SingleInstanceFactory(binding104);
        module.indexPrimaryType(instanceFactory104);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory104);
        }
        // NetworkProvider is built by NetworkProviderDefinition, separate from NetworkClient,
        // which NetworkFactory builds at block 25.
        NetworkProviderDefinition saveServiceDefinition = NetworkProviderDefinition.INSTANCE;
        BeanDefinition binding105 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(NetworkProvider.class),
           null,
           saveServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory105 = new SingleInstanceFactory(binding105);
        module.indexPrimaryType(instanceFactory105);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory105);
        }
        // ContextStore uses ContextStoreDefinition; ContextServices and ContextSerializer are
        // separate keys with builders of their own.
        ContextStoreDefinition contextStoreDefinition = ContextStoreDefinition.INSTANCE;
        BeanDefinition binding106 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ContextStore.class),
           null,
           contextStoreDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory106 = new SingleInstanceFactory(binding106);
        module.indexPrimaryType(instanceFactory106);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory106);
        }
        // Clock is bound to DialogFactory. Clock, ClockProvider and MonotonicClockSource each get
        // their own entry, so requesting one never yields another's instance.
        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        BeanDefinition binding107 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(Clock.class),
           null,
           dialogFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory107 = new SingleInstanceFactory(binding107);
        module.indexPrimaryType(instanceFactory107);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory107);
        }
        // FileStore comes from DefinitionOneArg. Whatever DefinitionOneArg does runs only at build
        // time; here it is just stored in the BeanDefinition.
        DefinitionOneArg definitionOneArg = DefinitionOneArg.INSTANCE;
        BeanDefinition binding108 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(FileStore.class),
           null,
           definitionOneArg,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory108 = new SingleInstanceFactory(binding108);
        module.indexPrimaryType(instanceFactory108);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory108);
        }
        // ClockProvider uses ClockProviderFactory; as the 109th factory, it joins the eager set
        // only when the flag checked just below is true.
        ClockProviderFactory clockFactory = ClockProviderFactory.INSTANCE;
        BeanDefinition binding109 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ClockProvider.class),
           null,
           clockFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory109 = new SingleInstanceFactory(binding109);
        module.indexPrimaryType(instanceFactory109);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory109);
        }
        // ConfigPair is built by DefinitionTwoArgs. Its index key combines ConfigPair, no
        // qualifier and the root scope, which matches no other key in this method.
        DefinitionTwoArgs definitionTwoArgs = DefinitionTwoArgs.INSTANCE;
        BeanDefinition binding110 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ConfigPair.class),
           null,
           definitionTwoArgs,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory110 = new SingleInstanceFactory(binding110);
        module.indexPrimaryType(instanceFactory110);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory110);
        }
        // ContextSerializer is bound to ContextBindingFactory; the result is cached after the
        // first build, so ContextBindingFactory is not rerun for later requests.
        ContextBindingFactory contextBindingFactory = ContextBindingFactory.INSTANCE;
        BeanDefinition binding111 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ContextSerializer.class),
           null,
           contextBindingFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory111 = new SingleInstanceFactory(binding111);
        module.indexPrimaryType(instanceFactory111);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory111);
        }
        // ControllerBundle comes from DefinitionSixArgs. A failure inside DefinitionSixArgs
        // surfaces only when ControllerBundle is built, not while this binding is registered.
        DefinitionSixArgs definitionSixArgs = DefinitionSixArgs.INSTANCE;
        BeanDefinition binding112 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ControllerBundle.class),
           null,
           definitionSixArgs,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory112 = new SingleInstanceFactory(binding112);
        module.indexPrimaryType(instanceFactory112);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory112);
        }
        // TypedPair uses PresenterFactory; ToolbarPresenter at block 76 is keyed separately, so
        // the two never share an instance.
        PresenterFactory presenterFactory2 = PresenterFactory.INSTANCE;
        BeanDefinition binding113 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(TypedPair.class),
           null,
           presenterFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory113 = new SingleInstanceFactory(binding113);
        module.indexPrimaryType(instanceFactory113);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory113);
        }
        // SessionManager is built by SettingsServicesFactory; the lookup key names SessionManager,
        // so the builder's own class has no bearing on how the binding is found.
        SettingsServicesFactory settingsServicesFactory = SettingsServicesFactory.INSTANCE;
        BeanDefinition binding114 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SessionManager.class),
           null,
           settingsServicesFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory114 = new SingleInstanceFactory(binding114);
        module.indexPrimaryType(instanceFactory114);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory114);
        }
        // MonotonicClockSource is bound to HandlerFactory2. Because it is cached, every requester
        // receives the same MonotonicClockSource object.
        HandlerFactory2 handlerFactory2 = HandlerFactory2.INSTANCE;
        BeanDefinition binding115 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(MonotonicClockSource.class),
           null,
           handlerFactory2,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory115 = new SingleInstanceFactory(binding115);
        module.indexPrimaryType(instanceFactory115);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory115);
        }
        // DialogParts comes from CompositeServiceDefinition; DialogSetup, DialogController and
        // ClipboardBridge are independent keys built by other objects.
        CompositeServiceDefinition compositeServiceDefinition = CompositeServiceDefinition.INSTANCE;
        BeanDefinition binding116 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(DialogParts.class),
           null,
           compositeServiceDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory116 = new SingleInstanceFactory(binding116);
        module.indexPrimaryType(instanceFactory116);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory116);
        }
        // SearchProvider uses SearchFactory; with the flag off it is built on first lookup, with
        // it on at container start.
        SearchFactory searchFactory = SearchFactory.INSTANCE;
        BeanDefinition binding117 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SearchProvider.class),
           null,
           searchFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory117 = new SingleInstanceFactory(binding117);
        module.indexPrimaryType(instanceFactory117);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory117);
        }
        // AppStateHolder is built by AppStateFactory; removing this block would leave
        // AppStateHolder unresolvable, failing at the first request rather than at compile time.
        AppStateFactory appStateFactory = AppStateFactory.INSTANCE;
        BeanDefinition binding118 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(AppStateHolder.class),
           null,
           appStateFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory118 = new SingleInstanceFactory(binding118);
        module.indexPrimaryType(instanceFactory118);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory118);
        }
        // LocaleProvider is bound to LocaleFactory. A single cached LocaleProvider serves the
        // whole container once built.
        LocaleFactory localeFactory = LocaleFactory.INSTANCE;
        BeanDefinition binding119 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(LocaleProvider.class),
           null,
           localeFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory119 = new SingleInstanceFactory(binding119);
        module.indexPrimaryType(instanceFactory119);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory119);
        }
        // MostUsedAppsTask comes from DefinitionDatabase. Registering it creates no task object;
        // MostUsedAppsTask exists only after a lookup or eager start.
        DefinitionDatabase definitionDatabase = DefinitionDatabase.INSTANCE;
        BeanDefinition binding120 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(MostUsedAppsTask.class),
           null,
           definitionDatabase,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory120 = new SingleInstanceFactory(binding120);
        module.indexPrimaryType(instanceFactory120);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory120);
        }
        // TaskRunner2 uses SaveSystemFactory, the only builder this method binds to TaskRunner2.
        SaveSystemFactory saveSystemFactory = SaveSystemFactory.INSTANCE;
        BeanDefinition binding121 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(TaskRunner2.class),
           null,
           saveSystemFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory121 = new SingleInstanceFactory(binding121);
        module.indexPrimaryType(instanceFactory121);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory121);
        }
        // ListItemFactory is built by TwelveDependencyFactory; anything that builder fetches is
        // resolved when it runs, so those types must be in the container by the first
        // ListItemFactory lookup.
        TwelveDependencyFactory twelveDependencyFactory = TwelveDependencyFactory.INSTANCE;
        BeanDefinition binding122 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ListItemFactory.class),
           null,
           twelveDependencyFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory122 = new SingleInstanceFactory(binding122);
        module.indexPrimaryType(instanceFactory122);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory122);
        }
        // UsageReporter is bound to FiveDependencyFactory; as block 123 it is registered after
        // UsageAnalyticsController, but either may be built first depending on lookup order.
        FiveDependencyFactory fiveDependencyFactory = FiveDependencyFactory.INSTANCE;
        BeanDefinition binding123 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(UsageReporter.class),
           null,
           fiveDependencyFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory123 = new SingleInstanceFactory(binding123);
        module.indexPrimaryType(instanceFactory123);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory123);
        }
        // ProPlanDependencies comes from QuadServiceFactory; ProStateHolder and PlanStateHolder
        // are separate keys, so this object is cached apart from them.
        QuadServiceFactory quadServiceFactory = QuadServiceFactory.INSTANCE;
        BeanDefinition binding124 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ProPlanDependencies.class),
           null,
           quadServiceFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory124 = new SingleInstanceFactory(binding124);
        module.indexPrimaryType(instanceFactory124);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory124);
        }
        // PromoDependencies uses WrapperServiceDefinition, a different object from WrapperFactory,
        // which builds WidgetBindings at block 29.
        WrapperServiceDefinition calendar = WrapperServiceDefinition.INSTANCE;
        BeanDefinition binding125 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PromoDependencies.class),
           null,
           calendar,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory125 = new SingleInstanceFactory(binding125);
        module.indexPrimaryType(instanceFactory125);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory125);
        }
        // SubscriptionPresenter is built by SubscriptionFactory, while SubscriptionStateHolder at
        // block 128 is built by LauncherDialogFactory.
        SubscriptionFactory subscriptionFactory = SubscriptionFactory.INSTANCE;
        BeanDefinition binding126 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SubscriptionPresenter.class),
           null,
           subscriptionFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory126 = new SingleInstanceFactory(binding126);
        module.indexPrimaryType(instanceFactory126);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory126);
        }
        // PlusStateHolder is bound to PlusFactory. Its singleton is created once and then returned
        // as is on every lookup.
        PlusFactory plusFactory = PlusFactory.INSTANCE;
        BeanDefinition binding127 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(PlusStateHolder.class),
           null,
           plusFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory127 = new SingleInstanceFactory(binding127);
        module.indexPrimaryType(instanceFactory127);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory127);
        }
        // SubscriptionStateHolder comes from LauncherDialogFactory; only this argument decides
        // which object builds it.
        LauncherDialogFactory launcherDialogFactory = LauncherDialogFactory.INSTANCE;
        BeanDefinition binding128 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(SubscriptionStateHolder.class),
           null,
           launcherDialogFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory128 = new SingleInstanceFactory(binding128);
        module.indexPrimaryType(instanceFactory128);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory128);
        }
        // WeatherSettings uses WeatherFactory; it is indexed under its exact class with no
        // alternative types.
        WeatherFactory weatherFactory = WeatherFactory.INSTANCE;
        BeanDefinition binding129 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(WeatherSettings.class),
           null,
           weatherFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory129 = new SingleInstanceFactory(binding129);
        module.indexPrimaryType(instanceFactory129);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory129);
        }
        // ShortcutHelper is built by ShortcutFactory; ShortcutRepository is a separate key served
        // by PackageServicesFactory.
        ShortcutFactory shortcutFactory = ShortcutFactory.INSTANCE;
        BeanDefinition binding130 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ShortcutHelper.class),
           null,
           shortcutFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory130 = new SingleInstanceFactory(binding130);
        module.indexPrimaryType(instanceFactory130);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory130);
        }
        // FolderManager is bound to FolderFactory; one FolderManager instance is cached in this
        // block's factory and handed to every requester.
        FolderFactory folderFactory = FolderFactory.INSTANCE;
        BeanDefinition binding131 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(FolderManager.class),
           null,
           folderFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory131 = new SingleInstanceFactory(binding131);
        module.indexPrimaryType(instanceFactory131);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory131);
        }
        // IconTileFactory comes from ThemeDialogFactory; like ListAdapterFactory, the registered
        // class carries a factory name yet is bound as an ordinary singleton.
        ThemeDialogFactory itemFactory = ThemeDialogFactory.INSTANCE;
        BeanDefinition binding132 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(IconTileFactory.class),
           null,
           itemFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory132 = new SingleInstanceFactory(binding132);
        module.indexPrimaryType(instanceFactory132);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory132);
        }
        // ProjectSession maps to SessionDefinition.instance, the last definition in this method
        // read from a field named instance instead of INSTANCE.
        SessionDefinition sessionDefinition = SessionDefinition.instance;
        BeanDefinition binding133 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ProjectSession.class),
           null,
           sessionDefinition,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory133 = new SingleInstanceFactory(binding133);
        module.indexPrimaryType(instanceFactory133);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory133);
        }
        // DisplayHolder is built by DisplayFactory; with the eager flag on, it is created during
        // container start.
        DisplayFactory displayFactory = DisplayFactory.INSTANCE;
        BeanDefinition binding134 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(DisplayHolder.class),
           null,
           displayFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory134 = new SingleInstanceFactory(binding134);
        module.indexPrimaryType(instanceFactory134);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory134);
        }
        // NavigationSource uses NavigationFactory; this is block 135 of 136, leaving one more
        // binding after it.
        NavigationFactory navigationFactory = NavigationFactory.INSTANCE;
        BeanDefinition binding135 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(NavigationSource.class),
           null,
           navigationFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory135 = new SingleInstanceFactory(binding135);
        module.indexPrimaryType(instanceFactory135);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory135);
        }
        // ListSelection is bound to ScreenModelFactory, the last of the 136 bindings; after its
        // optional eager queueing, registerAll returns and invoke answers with Unit.
        ScreenModelFactory screenModelFactory = ScreenModelFactory.INSTANCE;
        BeanDefinition binding136 = new BeanDefinition(
           rootKey,
           JvmClassMappingKt.getKotlinClass(ListSelection.class),
           null,
           screenModelFactory,
           Kind.Singleton,
           CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory136 = new SingleInstanceFactory(binding136);
        module.indexPrimaryType(instanceFactory136);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart((SingleInstanceFactory) instanceFactory136);
        }
    }
}
