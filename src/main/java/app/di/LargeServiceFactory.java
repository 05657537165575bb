package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class LargeServiceFactory extends Lambda implements Function2 {
  public static final LargeServiceFactory INSTANCE = new LargeServiceFactory();

  public LargeServiceFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope scope = (Scope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    CoroutineScope coroutineScope = (CoroutineScope) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null);
    AppLifecycle appLifecycle = (AppLifecycle) scope.resolve(null, JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null);
    CacheStore cacheStore = (CacheStore) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CacheStore.class), null);
    UserHandleHelper userHandleHelper = (UserHandleHelper) scope.resolve(null, JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null);
    DialogRenderer dialogRenderer = (DialogRenderer) scope.resolve(null, JvmClassMappingKt.getKotlinClass(DialogRenderer.class), null);
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null);
    ActivityInfoResolver activityInfoResolver = (ActivityInfoResolver) scope.resolve(null, JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null);
    AppCatalog appCatalog = (AppCatalog) scope.resolve(null, JvmClassMappingKt.getKotlinClass(AppCatalog.class), null);
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) scope.resolve(null, JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null);
    DeviceInfo deviceInfo = (DeviceInfo) scope.resolve(null, JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null);
    AppRegistry appRegistry = (AppRegistry) scope.resolve(null, JvmClassMappingKt.getKotlinClass(AppRegistry.class), null);
    ConfigPair configPair = (ConfigPair) scope.resolve(null, JvmClassMappingKt.getKotlinClass(ConfigPair.class), null);
    EventBus2 eventBus = (EventBus2) scope.resolve(null, JvmClassMappingKt.getKotlinClass(EventBus2.class), null);
    OptionBundle optionBundle = (OptionBundle) scope.resolve(null, JvmClassMappingKt.getKotlinClass(OptionBundle.class), null);
    WorkerPool workerPool = (WorkerPool) scope.resolve(null, JvmClassMappingKt.getKotlinClass(WorkerPool.class), null);
    CrashHandler crashHandler = (CrashHandler) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CrashHandler.class), null);
    PermissionChecker permissionChecker = (PermissionChecker) scope.resolve(null, JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null);
    LocaleProvider localeProvider = (LocaleProvider) scope.resolve(null, JvmClassMappingKt.getKotlinClass(LocaleProvider.class), null);
    ClockProvider clockProvider = (ClockProvider) scope.resolve(null, JvmClassMappingKt.getKotlinClass(ClockProvider.class), null);
    AppRepository2 appRepository = (AppRepository2) scope.resolve(null, JvmClassMappingKt.getKotlinClass(AppRepository2.class), null);
    LoaderHolder loaderHolder = (LoaderHolder) scope.resolve(null, JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null);
    CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null);
    ImageLoader imageLoader = (ImageLoader) scope.resolve(null, JvmClassMappingKt.getKotlinClass(ImageLoader.class), null);
    BackoffPolicyFactory backoffPolicyFactory = (BackoffPolicyFactory) scope.resolve(null, JvmClassMappingKt.getKotlinClass(BackoffPolicyFactory.class), null);
    return new NougatShortcutController(coroutineScope, appLifecycle, cacheStore, userHandleHelper, dialogRenderer, preferences, activityInfoResolver, appCatalog, analyticsTracker, deviceInfo, appRegistry, configPair, eventBus, optionBundle, workerPool, crashHandler, permissionChecker, localeProvider, clockProvider, appRepository, loaderHolder, coroutineScopeHolder, imageLoader, backoffPolicyFactory);
  }
}
