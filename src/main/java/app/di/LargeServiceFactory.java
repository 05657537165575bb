/*
 * Builds a NougatShortcutController by taking each collaborator from the resolving Koin Scope by
 * Kotlin class and passing them in position to its 24-parameter constructor. Every lookup gives no
 * qualifier and no parameters, so each collaborator is the scope's default binding for its type.
 * EditableShortcutFactory is the one collaborator constructed here instead of looked up, so each
 * invoke gets a new one built from two scope bindings plus the shared ActivityInfoResolver. The
 * field-free INSTANCE is the object handed to Koin as the definition.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import app.ItemInfo;

/**
 * Extending Kotlin's Lambda with arity 2 lets this stand in for a Koin definition of shape
 * Scope.(ParametersHolder) -> T, where invoke receives the scope first and the parameters second.
 */
public final class LargeServiceFactory extends Lambda implements Function2 {
  /**
   * The class keeps no state, so this one instance can serve every resolution.
   */
  public static final LargeServiceFactory INSTANCE = new LargeServiceFactory();

  public LargeServiceFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope scope = (Scope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    // scope.get(kclass, null, null) asks for the unqualified binding of that class with no
    // injection parameters. Koin throws when no binding exists, so every type looked up below must
    // be resolvable from this scope.
    CoroutineScope coroutineScope = (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
    AppLifecycle appLifecycle = (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
    CacheStore cacheStore = (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null);
    UserHandleHelper userHandleHelper = (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null);
    Navigator dialogRenderer = (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null);
    SharedPreferences preferences = (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
    ActivityInfoResolver activityInfoResolver = (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null);
    ModelApi appCatalog = (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null);
    ShortcutDao analyticsTracker = (ShortcutDao) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutDao.class), null, null);
    DeviceInfo deviceInfo = (DeviceInfo) scope.get(JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null, null);
    AppRegistry appRegistry = (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null);
    ConfigPair configPair = (ConfigPair) scope.get(JvmClassMappingKt.getKotlinClass(ConfigPair.class), null, null);
    // The 13th argument: what the app's editable shortcuts are built with (NougatShortcutController reads descriptor,
    // iconLoader and folderPreferences); EventBus2 is the weather feature's binding
    EditableShortcutFactory eventBus = new EditableShortcutFactory((ItemInfo.Payload) scope.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null), (DatabaseSaveManager) scope.get(JvmClassMappingKt.getKotlinClass(DatabaseSaveManager.class), null, null), activityInfoResolver);
    // Lookups run in the order written, but only the argument position in the constructor call
    // matters. Each result is cast to its local's type, so a binding of another type fails here
    // with a ClassCastException.
    OptionBundle optionBundle = (OptionBundle) scope.get(JvmClassMappingKt.getKotlinClass(OptionBundle.class), null, null);
    WorkerPool workerPool = (WorkerPool) scope.get(JvmClassMappingKt.getKotlinClass(WorkerPool.class), null, null);
    CrashHandler crashHandler = (CrashHandler) scope.get(JvmClassMappingKt.getKotlinClass(CrashHandler.class), null, null);
    PermissionChecker permissionChecker = (PermissionChecker) scope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null);
    LocaleProvider localeProvider = (LocaleProvider) scope.get(JvmClassMappingKt.getKotlinClass(LocaleProvider.class), null, null);
    ClockProvider clockProvider = (ClockProvider) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null);
    AppRepository2 appRepository = (AppRepository2) scope.get(JvmClassMappingKt.getKotlinClass(AppRepository2.class), null, null);
    LoaderHolder loaderHolder = (LoaderHolder) scope.get(JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null, null);
    CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null);
    ImageLoader imageLoader = (ImageLoader) scope.get(JvmClassMappingKt.getKotlinClass(ImageLoader.class), null, null);
    BackoffPolicyFactory backoffPolicyFactory = (BackoffPolicyFactory) scope.get(JvmClassMappingKt.getKotlinClass(BackoffPolicyFactory.class), null, null);
    // The arguments must stay in the constructor's order. activityInfoResolver is the same object
    // already passed to EditableShortcutFactory, so the controller and that factory share one
    // resolver.
    return new NougatShortcutController(coroutineScope, appLifecycle, cacheStore, userHandleHelper, dialogRenderer, preferences, activityInfoResolver, appCatalog, analyticsTracker, deviceInfo, appRegistry, configPair, eventBus, optionBundle, workerPool, crashHandler, permissionChecker, localeProvider, clockProvider, appRepository, loaderHolder, coroutineScopeHolder, imageLoader, backoffPolicyFactory);
  }
}
