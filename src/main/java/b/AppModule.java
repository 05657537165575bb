package b;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.module.Module;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.core.CallbackHolder;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationAccessHelper;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.savesystem.Database;

public final class AppModule extends Lambda implements Function1 {
   public static final AppModule INSTANCE = new AppModule();

   public AppModule() {
      super(1);
   }

   @Override
   public final Object invoke(Object module) {
      this.registerModules((Module) module);
      return Unit.INSTANCE;
   }

   public final void registerModules(Module module) {
      ScopeKey rootKey = RootScopes.rootKey;
      Binding databaseBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Database.class),
            FieldProviderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(databaseBinding);
      }

      Binding sharedPreferencesBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SharedPreferences.class),
            ConfigFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(sharedPreferencesBinding);
      }

      Binding settingsStoreBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SettingsStore.class),
            ExpiryValueFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(settingsStoreBinding);
      }

      Binding feedSnapshotBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(FeedSnapshot.class),
            FieldAccessDefinition.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(feedSnapshotBinding);
      }

      BindingSpec imageLoaderSpec = new BindingSpec<>(
         rootKey, JvmClassMappingKt.getKotlinClass(ImageLoader.class), ImageLoaderFactory.INSTANCE, 1
      );
      Binding imageLoaderBinding = new Binding<>(imageLoaderSpec);
      module.include(imageLoaderBinding);
      module.bind(imageLoaderBinding);
      Binding layoutInflaterHolderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LayoutInflaterHolder.class),
            JsonPrintConfigFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(layoutInflaterHolderBinding);
      }

      Binding applicationSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ApplicationSource.class),
            ContextOnlyFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(applicationSourceBinding);
      }

      Binding clockProviderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ClockProvider.class),
            PlainInstanceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(clockProviderBinding);
      }

      Binding apiClientBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ApiClient.class),
            ViewFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(apiClientBinding);
      }

      Binding packageManagerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PackageManager.class),
            PackageManagerProvider.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(packageManagerBinding);
      }

      Binding appLifecycleBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppLifecycle.class),
            DefaultInstanceFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(appLifecycleBinding);
      }

      Binding permissionCheckerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PermissionChecker.class),
            PackageManagerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(permissionCheckerBinding);
      }

      Binding eventBusBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(EventBus.class),
            ItemsProviderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(eventBusBinding);
      }

      Binding dialogHostBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogHost.class),
            DialogManagerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dialogHostBinding);
      }

      Binding callbackHolderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CallbackHolder.class),
            CoreFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(callbackHolderBinding);
      }

      Binding hapticSettingsBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(HapticSettings.class),
            PrefsStoreFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(hapticSettingsBinding);
      }

      Binding analyticsTrackerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class),
            AnalyticsFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(analyticsTrackerBinding);
      }

      Binding userHandleHelperBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(UserHandleHelper.class),
            UserHelperFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(userHandleHelperBinding);
      }

      Binding timeTextFormatterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class),
            TimeFormatterFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(timeTextFormatterBinding);
      }

      Binding serializerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Serializer.class),
            EmptyStateFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(serializerBinding);
      }

      Binding hapticPrefsBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(HapticPrefs.class),
            HapticPrefsFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(hapticPrefsBinding);
      }

      Binding pairSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PairSource.class),
            PairSourceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(pairSourceBinding);
      }

      Binding clockSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ClockSource.class),
            ContextPrefsFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(clockSourceBinding);
      }

      Binding morningModeSchedulerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(MorningModeScheduler.class),
            SettingsRepositoryFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(morningModeSchedulerBinding);
      }

      Binding prefsStoreBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PrefsStore.class),
            PreferencesStoreFactory3.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(prefsStoreBinding);
      }

      Binding cacheStoreBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheStore.class),
            PreferencesStoreFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(cacheStoreBinding);
      }

      Binding analyticsTracker2Binding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class),
            CacheStorageFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(analyticsTracker2Binding);
      }

      Binding slotIndexBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SlotIndex.class),
            ContextFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(slotIndexBinding);
      }

      Binding dialogControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogController.class),
            SaveSlotFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dialogControllerBinding);
      }

      Binding labelSyncListenerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LabelSyncListener.class),
            ActionFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(labelSyncListenerBinding);
      }

      Binding cacheIndexBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheIndex.class),
            PreferencesStoreFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(cacheIndexBinding);
      }

      Binding packageQueryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PackageQuery.class),
            ContextWrapperFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(packageQueryBinding);
      }

      Binding iconShapeProviderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(IconShapeProvider.class),
            SyncFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(iconShapeProviderBinding);
      }

      Binding itemRepositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemRepository.class),
            ItemFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(itemRepositoryBinding);
      }

      Binding colorPaletteBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ColorPalette.class),
            CacheManagerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(colorPaletteBinding);
      }

      Binding preferencesStoreBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PreferencesStore.class),
            PreferencesSourceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(preferencesStoreBinding);
      }

      Binding soundStoreBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SoundStore.class),
            ThemeDialogFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(soundStoreBinding);
      }

      Binding contextHelperImplBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextHelperImpl.class),
            ContextHelperFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(contextHelperImplBinding);
      }

      Binding queueTrackerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(QueueTracker.class),
            DefaultInstanceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(queueTrackerBinding);
      }

      Binding broadcastRouterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(BroadcastRouter.class),
            HandlerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(broadcastRouterBinding);
      }

      Binding contextHolderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextHolder.class),
            ServiceContextFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(contextHolderBinding);
      }

      Binding reportSinkBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ReportSink.class),
            ReportFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(reportSinkBinding);
      }

      Binding databaseHelperBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DatabaseHelper.class),
            DatabaseHelperFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(databaseHelperBinding);
      }

      Binding notificationControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationController.class),
            LauncherHelperFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(notificationControllerBinding);
      }

      Binding searchEngineCatalogBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SearchEngineCatalog.class),
            PreferencesServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(searchEngineCatalogBinding);
      }

      Binding colorTransformBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ColorTransform.class),
            NotificationFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(colorTransformBinding);
      }

      Binding colorSchemeBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ColorScheme.class),
            NotificationHandlerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(colorSchemeBinding);
      }

      Binding appRegistryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppRegistry.class),
            ProviderFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(appRegistryBinding);
      }

      Binding sessionStoreImplBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SessionStoreImpl.class),
            SessionStoreFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(sessionStoreImplBinding);
      }

      Binding actionRunnerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActionRunner.class),
            LauncherStateFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(actionRunnerBinding);
      }

      Binding reviewConfigBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ReviewConfig.class),
            ScopeWrapperFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(reviewConfigBinding);
      }

      Binding clockBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Clock.class),
            ClockFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(clockBinding);
      }

      Binding productRepositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ProductRepository.class),
            ContextBoundFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(productRepositoryBinding);
      }

      Binding pathResolverBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PathResolver.class),
            ServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(pathResolverBinding);
      }

      Binding appDispatchersBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppDispatchers.class),
            ProviderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(appDispatchersBinding);
      }

      Binding billingBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Billing.class),
            CacheFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(billingBinding);
      }

      Binding accountExpiryHandlerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AccountExpiryHandler.class),
            ProfileBindingFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(accountExpiryHandlerBinding);
      }

      Binding dispatcherBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Dispatcher.class),
            CompositeServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dispatcherBinding);
      }

      Binding timeSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(TimeSource.class),
            SyncManagerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(timeSourceBinding);
      }

      Binding conversationSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ConversationSource.class),
            LauncherFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(conversationSourceBinding);
      }

      Binding dialogStateStoreBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogStateStore.class),
            DialogStoreFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dialogStateStoreBinding);
      }

      Binding dialogRendererBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogRenderer.class),
            SettingsFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dialogRendererBinding);
      }

      Binding pageLoaderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PageLoader.class),
            StorageFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(pageLoaderBinding);
      }

      Binding actionRouterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActionRouter.class),
            LockScreenFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(actionRouterBinding);
      }

      Binding cacheRegistryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheRegistry.class),
            PreferenceStoreFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(cacheRegistryBinding);
      }

      Binding jobRunnerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(JobRunner.class),
            ContextStorageFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(jobRunnerBinding);
      }

      Binding databaseServiceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DatabaseService.class),
            DatabaseServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(databaseServiceBinding);
      }

      Binding dialogBinderBinding = bindings.create(
         new BindingSpec<>(rootKey, JvmClassMappingKt.getKotlinClass(DialogBinder.class), DialogPairProvider.INSTANCE, 1), module
      );
      if (module.isDefault()) {
         module.bind(dialogBinderBinding);
      }

      Binding repositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Repository.class),
            RepositoryFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(repositoryBinding);
      }

      Binding proBenefitPresenterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ProBenefitPresenter.class),
            DialogViewModelFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(proBenefitPresenterBinding);
      }

      Binding itemServiceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemService.class),
            SettingsStoreFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(itemServiceBinding);
      }

      Binding calendarRepositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CalendarRepository.class),
            MainServicesFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(calendarRepositoryBinding);
      }

      Binding processSessionBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ProcessSession.class),
            StorageFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(processSessionBinding);
      }

      Binding weatherRepositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(WeatherRepository.class),
            ServiceBundleFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(weatherRepositoryBinding);
      }

      Binding activityInfoResolverBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class),
            ContextBindingFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(activityInfoResolverBinding);
      }

      Binding shortcutStoreBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ShortcutStore.class),
            ModelFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(shortcutStoreBinding);
      }

      Binding deviceInfoBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DeviceInfo.class),
            PageCacheWiringFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(deviceInfoBinding);
      }

      Binding serviceInstanceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ServiceInstance.class),
            RepositoryFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(serviceInstanceBinding);
      }

      Binding databaseSaveManagerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DatabaseSaveManager.class),
            DatabaseServicesFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(databaseSaveManagerBinding);
      }

      Binding iconCacheBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(IconCache.class),
            LargeServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(iconCacheBinding);
      }

      Binding shortcutPinnerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ShortcutPinner.class),
            LauncherDialogFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(shortcutPinnerBinding);
      }

      Binding dialogOptionsBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogOptions.class),
            MainModuleFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dialogOptionsBinding);
      }

      Binding wallpaperLoaderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(WallpaperLoader.class),
            WallpaperLoaderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(wallpaperLoaderBinding);
      }

      Binding presenterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Presenter.class),
            PresenterFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(presenterBinding);
      }

      Binding yearInReviewRepositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(YearInReviewRepository.class),
            SaveManagerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(yearInReviewRepositoryBinding);
      }

      Binding accountApiBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AccountApi.class),
            NotificationServicesFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(accountApiBinding);
      }

      Binding storeSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(StoreSource.class),
            StoreSourceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(storeSourceBinding);
      }

      Binding atAGlanceControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AtAGlanceController.class),
            AtAGlanceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(atAGlanceControllerBinding);
      }

      Binding fabTintBinderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(FabTintBinder.class),
            SingleDependencyFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(fabTintBinderBinding);
      }

      Binding cacheSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheSource.class),
            CacheSourceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(cacheSourceBinding);
      }

      Binding onboardingStateBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(OnboardingState.class),
            SettingsStoreFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(onboardingStateBinding);
      }

      Binding popupWidgetControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PopupWidgetController.class),
            LauncherFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(popupWidgetControllerBinding);
      }

      Binding appSearchRepositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppSearchRepository.class),
            ScreenStateFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(appSearchRepositoryBinding);
      }

      Binding assistantIconControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AssistantIconController.class),
            PreferencesRepositoryFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(assistantIconControllerBinding);
      }

      Binding coroutineScopeHolderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class),
            CoroutineScopeHolderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(coroutineScopeHolderBinding);
      }

      Binding wallClockBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(WallClock.class),
            ContextPrefsPairFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(wallClockBinding);
      }

      Binding themedIconsControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ThemedIconsController.class),
            PreferencesFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(themedIconsControllerBinding);
      }

      Binding contextServiceImplBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextServiceImpl.class),
            ContextServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(contextServiceImplBinding);
      }

      Binding saveSlotBindingBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SaveSlotBinding.class),
            SaveSlotFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(saveSlotBindingBinding);
      }

      Binding apiServiceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ApiService.class),
            ServiceBundleFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(apiServiceBinding);
      }

      ResolverRef resolverRef = ActiveCheck.get();
      CapturedResolver capturedResolver = new CapturedResolver(resolverRef);
      BindingSpec coroutineScopeSpec = new BindingSpec<>(
         rootKey, JvmClassMappingKt.getKotlinClass(CoroutineScope.class), capturedResolver, 2
      );
      module.include(new Wrapper<>(coroutineScopeSpec));
      Binding accessStateBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AccessState.class),
            DialogPresenterFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(accessStateBinding);
      }

      Binding hapticFeedbackBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(HapticFeedback.class),
            ViewModelFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(hapticFeedbackBinding);
      }

      Binding notificationSettingsBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationSettings.class),
            SettingsFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(notificationSettingsBinding);
      }

      Binding preferenceSnapshotBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PreferenceSnapshot.class),
            PreferencesFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(preferenceSnapshotBinding);
      }

      Binding notificationOnboardingPresenterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationOnboardingPresenter.class),
            NotificationServiceFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(notificationOnboardingPresenterBinding);
      }

      Binding notificationAccessHelperBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationAccessHelper.class),
            NotificationServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(notificationAccessHelperBinding);
      }

      Binding notificationSourceBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationSource.class),
            PreferenceBundleProvider.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(notificationSourceBinding);
      }

      Binding morningModeControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(MorningModeController.class),
            MorningModeFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(morningModeControllerBinding);
      }

      Binding actionCallbackBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActionCallback.class),
            ServiceProvider.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(actionCallbackBinding);
      }

      Binding eventChannelBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(EventChannel.class),
            SettingsFactory3.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(eventChannelBinding);
      }

      Binding notificationHelperBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationHelper.class),
            MainComponentProvider.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(notificationHelperBinding);
      }

      Binding preferencesControllerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PreferencesController.class),
            PreferencesControllerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(preferencesControllerBinding);
      }

      Binding listAdapterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ListAdapter.class),
            ScreenModelFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(listAdapterBinding);
      }

      Binding dataRepositoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DataRepository.class),
            LauncherDefinition.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dataRepositoryBinding);
      }

      Binding launcherDialogsBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LauncherDialogs.class),
            LauncherDialogFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(launcherDialogsBinding);
      }

      Binding launcherOverlayBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LauncherOverlay.class),
            CoreServiceFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(launcherOverlayBinding);
      }

      Binding storageBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Storage.class),
            PreferencesServicesFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(storageBinding);
      }

      Binding lazyValueBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LazyValue.class),
            LazyWrapperFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(lazyValueBinding);
      }

      Binding jsonPrintConfigBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(JsonPrintConfig.class),
            DatabaseProviderFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(jsonPrintConfigBinding);
      }

      Binding timeProviderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(TimeProvider.class),
            DatabaseHandleFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(timeProviderBinding);
      }

      Binding iconDaoBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(IconDao.class),
            DatabaseSaveFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(iconDaoBinding);
      }

      Binding daoBaseBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DaoBase.class),
            DatabaseLoaderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(daoBaseBinding);
      }

      Binding timelineDaoBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(TimelineDao.class),
            DatabaseAccessorFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(timelineDaoBinding);
      }

      Binding entryWriterBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(EntryWriter.class),
            DatabaseResolver.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(entryWriterBinding);
      }

      Binding eventQueueBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(EventQueue.class),
            DatabaseFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(eventQueueBinding);
      }

      Binding shortcutDaoBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ShortcutDao.class),
            ShortcutDaoFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(shortcutDaoBinding);
      }

      Binding surveyDaoBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SurveyDao.class),
            DatabaseQueryFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(surveyDaoBinding);
      }

      Binding databaseProviderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DatabaseProvider.class),
            DatabaseProviderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(databaseProviderBinding);
      }

      Binding streamSinkBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(StreamSink.class),
            DatabaseQueryFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(streamSinkBinding);
      }

      Binding clockTickerBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ClockTicker.class),
            LauncherIconFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(clockTickerBinding);
      }

      Binding itemBuilderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemBuilder.class),
            ItemBuilderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(itemBuilderBinding);
      }

      Binding resourceResolverBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ResourceResolver.class),
            WorkerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(resourceResolverBinding);
      }

      Binding contextDialogsBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextDialogs.class),
            ContextDialogsFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(contextDialogsBinding);
      }

      Binding dialogFactoryImplBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogFactoryImpl.class),
            DialogHolderFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dialogFactoryImplBinding);
      }

      Binding backoffPolicyFactoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(BackoffPolicyFactory.class),
            LinkedPairFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(backoffPolicyFactoryBinding);
      }

      Binding notificationBuilderBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationBuilder.class),
            ContextWrapperFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(notificationBuilderBinding);
      }

      Binding featureModelFactoryBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(FeatureModel.Factory.class),
            FieldAccessDefinitionHolder.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(featureModelFactoryBinding);
      }

      Binding purchasePayloadBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class),
            ManagerFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(purchasePayloadBinding);
      }

      Binding dialogPayloadBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class),
            DialogPairFactory.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dialogPayloadBinding);
      }

      Binding itemInfoPayloadBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class),
            DialogFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(itemInfoPayloadBinding);
      }

      Binding dependenciesBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class),
            ServiceDefinition.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(dependenciesBinding);
      }

      Binding appModuleComponentBinding = bindings.create(
         new BindingSpec<>(
            rootKey,
            JvmClassMappingKt.getKotlinClass(VisibilityState.AppModuleComponent.class),
            ContextFactory2.INSTANCE,
            1
         ),
         module
      );
      if (module.isDefault()) {
         module.bind(appModuleComponentBinding);
      }
   }
}
