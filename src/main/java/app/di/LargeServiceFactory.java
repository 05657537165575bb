package app.di;

import android.content.SharedPreferences;

public final class LargeServiceFactory extends LambdaBase implements Function2 {
  public static final LargeServiceFactory INSTANCE = new LargeServiceFactory();

  public LargeServiceFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    DependencyScope scope = (DependencyScope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    CoroutineScope3 coroutineScope = (CoroutineScope3) scope.resolve(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null);
    AppLifecycle appLifecycle = (AppLifecycle) scope.resolve(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null);
    CacheStore cacheStore = (CacheStore) scope.resolve(null, Reflection.getOrCreateKotlinClass(CacheStore.class), null);
    UserHandleHelper userHandleHelper = (UserHandleHelper) scope.resolve(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null);
    DialogRenderer dialogRenderer = (DialogRenderer) scope.resolve(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null);
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null);
    ActivityInfoResolver activityInfoResolver = (ActivityInfoResolver) scope.resolve(null, Reflection.getOrCreateKotlinClass(ActivityInfoResolver.class), null);
    AppCatalog appCatalog = (AppCatalog) scope.resolve(null, Reflection.getOrCreateKotlinClass(AppCatalog.class), null);
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) scope.resolve(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null);
    DeviceInfo deviceInfo = (DeviceInfo) scope.resolve(null, Reflection.getOrCreateKotlinClass(DeviceInfo.class), null);
    AppRegistry appRegistry = (AppRegistry) scope.resolve(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null);
    ConfigPair configPair = (ConfigPair) scope.resolve(null, Reflection.getOrCreateKotlinClass(ConfigPair.class), null);
    EventBus2 eventBus = (EventBus2) scope.resolve(null, Reflection.getOrCreateKotlinClass(EventBus2.class), null);
    OptionBundle optionBundle = (OptionBundle) scope.resolve(null, Reflection.getOrCreateKotlinClass(OptionBundle.class), null);
    WorkerPool workerPool = (WorkerPool) scope.resolve(null, Reflection.getOrCreateKotlinClass(WorkerPool.class), null);
    CrashHandler crashHandler = (CrashHandler) scope.resolve(null, Reflection.getOrCreateKotlinClass(CrashHandler.class), null);
    PermissionChecker permissionChecker = (PermissionChecker) scope.resolve(null, Reflection.getOrCreateKotlinClass(PermissionChecker.class), null);
    LocaleProvider localeProvider = (LocaleProvider) scope.resolve(null, Reflection.getOrCreateKotlinClass(LocaleProvider.class), null);
    ClockProvider clockProvider = (ClockProvider) scope.resolve(null, Reflection.getOrCreateKotlinClass(ClockProvider.class), null);
    AppRepository2 appRepository = (AppRepository2) scope.resolve(null, Reflection.getOrCreateKotlinClass(AppRepository2.class), null);
    LoaderHolder loaderHolder = (LoaderHolder) scope.resolve(null, Reflection.getOrCreateKotlinClass(LoaderHolder.class), null);
    CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope.resolve(null, Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), null);
    ImageLoader imageLoader = (ImageLoader) scope.resolve(null, Reflection.getOrCreateKotlinClass(ImageLoader.class), null);
    BackoffPolicyFactory backoffPolicyFactory = (BackoffPolicyFactory) scope.resolve(null, Reflection.getOrCreateKotlinClass(BackoffPolicyFactory.class), null);
    return new NougatShortcutController(coroutineScope, appLifecycle, cacheStore, userHandleHelper, dialogRenderer, preferences, activityInfoResolver, appCatalog, analyticsTracker, deviceInfo, appRegistry, configPair, eventBus, optionBundle, workerPool, crashHandler, permissionChecker, localeProvider, clockProvider, appRepository, loaderHolder, coroutineScopeHolder, imageLoader, backoffPolicyFactory);
  }
}
