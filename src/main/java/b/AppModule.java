/*
 * Registers the app's dependency bindings into a Koin module in one straight pass of
 * registerModules. Each block builds a BeanDefinition for a class, wraps it in an instance factory
 * and indexes it so that a lookup by that class reaches it. Nearly every binding is a root-scoped
 * singleton with no qualifier, built on first lookup and then cached, or built during start-up
 * when the module's createdAtStart flag is set. ImageLoader is always queued for start-up
 * creation, four bindings also answer to a second type, and CoroutineScope alone is a factory
 * binding around one MainScope made at registration time. The invoke bridge lets the single
 * INSTANCE be handed to Koin as a module-building lambda.
 */
package b;

import base.PreferencesHolder;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.module.Module;

import app.di.*;
import app.DataRepository;
import app.ItemInfo;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.core.CallbackHolder;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationAccessHelper;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.savesystem.Database;

/**
 * Extends Kotlin's Lambda and implements Function1, which is the compiled shape of a Module.() ->
 * Unit builder. Koin can therefore call invoke with the module under construction, and that one
 * call does all the registration below.
 */
public final class AppModule extends Lambda implements Function1 {
   /**
    * One shared instance is enough because the object holds no fields. Separate module builds
    * differ only in the Module passed to invoke.
    */
   public static final AppModule INSTANCE = new AppModule();

   public AppModule() {
      // Passes arity 1 to Lambda, matching the single Module argument that invoke accepts.
      super(1);
   }

   /**
    * Bridge from the raw Function1 signature: the argument is cast to Module, so any other object
    * fails with ClassCastException before a binding is made. Unit is returned as every Kotlin
    * Unit-returning lambda must.
    */
   @Override
   public final Object invoke(Object module) {
      this.registerModules((Module) module);
      return Unit.INSTANCE;
   }

   /**
    * Each block repeats the same steps: build the definition, wrap it, index its class, and
    * optionally queue it for start-up. Definitions run only when something is looked up, after the
    * whole module is loaded. A definition may therefore depend on a type registered further down
    * this method without any ordering problem.
    */
   public final void registerModules(Module module) {
      // Every definition below carries this qualifier, so all bindings live in Koin's root scope.
      // They are not tied to any child scope and last until the Koin application is closed.
      StringQualifier rootKey = ScopeRegistry.Companion.getRootScopeQualifier();
      // Database binding. The BeanDefinition arguments are, in order: the scope qualifier, the
      // class used as the lookup key, a null name qualifier (so lookup is by type alone), the
      // definition object Koin calls to build the value, the kind, and the extra types.
      // SingleInstanceFactory runs the definition once and caches the result.
      SingleInstanceFactory databaseBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Database.class),
            null,
            FieldProviderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      // Saves the mapping from the index key to this factory. Koin's key joins the class name, the
      // empty qualifier and the scope name, as in dralalio.launcher.savesystem.Database::_root_.
      // Without this call, get<Database>() would fail with NoBeanDefFoundException even though the
      // definition object exists.
      module.indexPrimaryType(databaseBinding);
      // get_createdAtStart reports the createdAtStart flag the module was declared with. When it
      // is true, the factory joins the module's eager set and Koin builds the Database while
      // starting, so a failing definition surfaces at start-up. When it is false, the first lookup
      // builds it.
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(databaseBinding);
      }

      // SharedPreferences is the Android framework interface, so this one instance is what any
      // unqualified get<SharedPreferences>() receives. A second unqualified binding for this class
      // would produce the same index key, so a different preferences file would need a name
      // qualifier.
      SingleInstanceFactory sharedPreferencesBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SharedPreferences.class),
            null,
            ConfigFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(sharedPreferencesBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(sharedPreferencesBinding);
      }

      // SettingsReader is the primary key here. The same cached instance is also exposed as
      // RemoteConfig a few lines below, so both lookups share one object and one run of
      // ExpiryValueFactory.
      SingleInstanceFactory settingsStoreBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SettingsReader.class),
            null,
            ExpiryValueFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(settingsStoreBinding);
      // The secondary types must be set before indexSecondaryTypes runs, because indexing reads
      // this list. Swapping the two lines would register nothing extra and get<RemoteConfig>()
      // would find no definition. Example: get<SettingsReader>() creates the instance, then
      // get<RemoteConfig>() returns that same object.
      settingsStoreBinding.getBeanDefinition().setSecondaryTypes(CollectionsKt.listOf(JvmClassMappingKt.getKotlinClass(RemoteConfig.class)));
      // Adds one more key for each secondary type. Each key points at this same
      // SingleInstanceFactory rather than a copy, which keeps both lookups on a single instance.
      module.indexSecondaryTypes(settingsStoreBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(settingsStoreBinding);
      }

      // FeedSnapshot gets its own singleton from FieldAccessDefinition. Because the key is the
      // class alone, it can sit beside every other binding here as long as nothing else registers
      // FeedSnapshot unqualified in the root scope.
      SingleInstanceFactory feedSnapshotBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(FeedSnapshot.class),
            null,
            FieldAccessDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(feedSnapshotBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(feedSnapshotBinding);
      }

      // Unlike its neighbours, the ImageLoader definition is held in a local before it is wrapped.
      // Its kind is still Singleton, so the wrapped factory builds it once.
      BeanDefinition imageLoaderSpec = new BeanDefinition(
         rootKey,
         JvmClassMappingKt.getKotlinClass(ImageLoader.class),
         null,
         ImageLoaderFactory.INSTANCE,
         Kind.Singleton,
         CollectionsKt.emptyList()
      );
      // One factory per definition: the instance it caches is what every unqualified ImageLoader
      // lookup sees.
      SingleInstanceFactory imageLoaderBinding = new SingleInstanceFactory(imageLoaderSpec);
      module.indexPrimaryType(imageLoaderBinding);
      // There is no get_createdAtStart check here, so the ImageLoader is queued for eager creation
      // even in a module declared lazy. Koin builds it during start-up in every configuration, and
      // anything its definition looks up is resolved at that moment too.
      module.prepareForCreationAtStart(imageLoaderBinding);
      // Binds kotlinx.serialization's Json class, written fully qualified because it is not
      // imported. Every unqualified Json lookup shares this single configured instance, so a
      // caller needing other settings must build its own Json rather than resolve one here.
      SingleInstanceFactory layoutInflaterHolderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(kotlinx.serialization.json.Json.class),
            null,
            JsonPrintConfigFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(layoutInflaterHolderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(layoutInflaterHolderBinding);
      }

      // ApplicationSource is built once by ContextOnlyFactory.INSTANCE. The definition objects are
      // static singletons themselves, so Koin holds a reference to the shared function object
      // rather than a per-binding copy.
      SingleInstanceFactory applicationSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ApplicationSource.class),
            null,
            ContextOnlyFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(applicationSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(applicationSourceBinding);
      }

      // PlainInstance binding. If PlainInstanceFactory throws, Koin wraps the error in
      // InstanceCreationException and caches nothing, so the next lookup runs the definition
      // again.
      SingleInstanceFactory clockProviderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PlainInstance.class),
            null,
            PlainInstanceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(clockProviderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(clockProviderBinding);
      }

      // ApiClient singleton from ViewFactory.INSTANCE. Since the value is cached after the first
      // lookup, parameters passed to any later get never reach the definition.
      SingleInstanceFactory apiClientBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ApiClient.class),
            null,
            ViewFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(apiClientBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(apiClientBinding);
      }

      // Registers Android's PackageManager type as a root singleton from PackageManagerProvider,
      // so components can receive it through Koin. The value is created once and then reused.
      SingleInstanceFactory packageManagerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PackageManager.class),
            null,
            PackageManagerProvider.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(packageManagerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(packageManagerBinding);
      }

      // AppLifecycle singleton from DefaultInstanceFactory2. QueueTracker, further down, uses the
      // separate DefaultInstanceFactory object, so the two are built independently.
      SingleInstanceFactory appLifecycleBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppLifecycle.class),
            null,
            DefaultInstanceFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(appLifecycleBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(appLifecycleBinding);
      }

      // PermissionChecker is its own key, built by PackageManagerFactory. That is a different
      // definition object from PackageManagerProvider above, so this binding does not share the
      // PackageManager binding's definition.
      SingleInstanceFactory permissionCheckerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PermissionChecker.class),
            null,
            PackageManagerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(permissionCheckerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(permissionCheckerBinding);
      }

      // EventBus here is the simple name as resolved through this file's package and imports. The
      // app.EventBus registered near the end is a different fully qualified class, so it has a
      // separate key and its own instance.
      SingleInstanceFactory eventBusBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(EventBus.class),
            null,
            ItemsProviderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(eventBusBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(eventBusBinding);
      }

      // DialogHost comes from the dialog package. DialogHost2, registered later, is another class
      // key, so lookups of one never return the other's instance.
      SingleInstanceFactory dialogHostBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogHost.class),
            null,
            DialogManagerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogHostBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogHostBinding);
      }

      // CallbackHolder from the launcher core package is built by CoreFactory.INSTANCE as one
      // object shared by every caller in the root scope.
      SingleInstanceFactory callbackHolderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CallbackHolder.class),
            null,
            CoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(callbackHolderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(callbackHolderBinding);
      }

      // HapticSettings is bound apart from HapticPrefs further down. Both are singletons, but each
      // class has its own index key, so a lookup of one never yields the other.
      SingleInstanceFactory hapticSettingsBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(HapticSettings.class),
            null,
            PrefsStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(hapticSettingsBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(hapticSettingsBinding);
      }

      // AnalyticsTracker binding. AnalyticsTracker2 later is a distinct class, so Koin keeps two
      // tracker instances made by different definitions.
      SingleInstanceFactory analyticsTrackerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class),
            null,
            CacheStorageFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(analyticsTrackerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(analyticsTrackerBinding);
      }

      // UserHandleHelper singleton from ProfileFactory. ProfileBindingFactory, used for
      // AccountExpiryHandler, is a separate definition object.
      SingleInstanceFactory userHandleHelperBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(UserHandleHelper.class),
            null,
            ProfileFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(userHandleHelperBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(userHandleHelperBinding);
      }

      // TimeTextFormatter is built once and shared, so any state it keeps is seen by every caller
      // that resolves it.
      SingleInstanceFactory timeTextFormatterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class),
            null,
            TimePickerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(timeTextFormatterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(timeTextFormatterBinding);
      }

      // The Serializer key is this file's own Serializer class, taken from the package or the
      // app.di import. kotlinx.serialization is not imported by simple name, so this binding does
      // not share a key with the Json binding.
      SingleInstanceFactory serializerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Serializer.class),
            null,
            EmptyStateFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(serializerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(serializerBinding);
      }

      // HapticPrefs has its own definition, HapticPrefsFactory. Changing this binding leaves the
      // HapticSettings singleton above untouched.
      SingleInstanceFactory hapticPrefsBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(HapticPrefs.class),
            null,
            HapticPrefsFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(hapticPrefsBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(hapticPrefsBinding);
      }

      // PairSource singleton from PairSourceFactory. With a null qualifier, a second PairSource
      // binding in the root scope would collide on the same key.
      SingleInstanceFactory pairSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PairSource.class),
            null,
            PairSourceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(pairSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(pairSourceBinding);
      }

      // ClockSource binding. ClockSource2 is bound later under a separate key, so a caller asking
      // for one never receives the other's instance.
      SingleInstanceFactory clockSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ClockSource.class),
            null,
            ContextPrefsFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(clockSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(clockSourceBinding);
      }

      // MorningModeScheduler is registered before MorningModeDependencies, which its definition
      // looks up. The order is harmless because the lookup happens only when the scheduler is
      // built, after the whole module is indexed.
      SingleInstanceFactory morningModeSchedulerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(MorningModeScheduler.class),
            null,
            SettingsRepositoryFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(morningModeSchedulerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(morningModeSchedulerBinding);
      }

      // What MorningModeScheduler's definition looks up (written definition).
      SingleInstanceFactory morningModeDependenciesBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(MorningModeDependencies.class),
            null,
            MorningModeDependenciesFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      // Indexed in the same root scope with no qualifier, so a plain lookup by class from the
      // scheduler's definition finds this singleton.
      module.indexPrimaryType(morningModeDependenciesBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(morningModeDependenciesBinding);
      }

      // What OwnNotificationDismissedReceiver looks up (written definition).
      SingleInstanceFactory preferencesHolderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PreferencesHolder.class),
            null,
            PreferencesHolderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      // PreferencesHolder, from the base package, is a root singleton: the receiver and every
      // other caller get the same instance.
      module.indexPrimaryType(preferencesHolderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(preferencesHolderBinding);
      }

      // PrefsStore is built by PreferencesStoreFactory3, while PreferencesStore below comes from
      // PreferencesSourceFactory. When tracing which store a caller gets, follow the definition
      // object rather than the similar names.
      SingleInstanceFactory prefsStoreBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PrefsStore.class),
            null,
            PreferencesStoreFactory3.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(prefsStoreBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(prefsStoreBinding);
      }

      // CacheStore2 uses PreferencesStoreFactory. CacheStore, CacheStore2 and CacheStore4 are
      // three separate keys in this module, each with its own singleton.
      SingleInstanceFactory cacheStoreBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheStore2.class),
            null,
            PreferencesStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(cacheStoreBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(cacheStoreBinding);
      }

      // AnalyticsTracker2 is created by AnalyticsSyncDefinition, independently of the
      // AnalyticsTracker binding and its CacheStorageFactory.
      SingleInstanceFactory analyticsTracker2Binding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class),
            null,
            AnalyticsSyncDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(analyticsTracker2Binding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(analyticsTracker2Binding);
      }

      // SlotIndex singleton built by ContextFactory. ContextFactory2, at the end of the method, is
      // a different definition for a different type.
      SingleInstanceFactory slotIndexBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SlotIndex.class),
            null,
            ContextFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(slotIndexBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(slotIndexBinding);
      }

      // Binds ItemEventHandler, built by SaveSlotFactory. SaveSlotBinding, later, uses
      // SaveSlotFactory2, so the two keys have separate definitions and separate instances.
      SingleInstanceFactory dialogControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemEventHandler.class),
            null,
            SaveSlotFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogControllerBinding);
      }

      // LabelSyncListener is registered as a single listener instance from ActionFactory, so
      // everything that resolves it talks to the same object.
      SingleInstanceFactory labelSyncListenerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LabelSyncListener.class),
            null,
            ActionFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(labelSyncListenerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(labelSyncListenerBinding);
      }

      // CacheStore4 singleton from PreferencesStoreFactory2, the third of the cache-store keys and
      // independent of the other two.
      SingleInstanceFactory cacheIndexBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheStore4.class),
            null,
            PreferencesStoreFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(cacheIndexBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(cacheIndexBinding);
      }

      // PackageQuery singleton from ContextWrapperFactory. ContextWrapperFactory2, later, builds
      // NotificationFactory, which is a different type.
      SingleInstanceFactory packageQueryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PackageQuery.class),
            null,
            ContextWrapperFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(packageQueryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(packageQueryBinding);
      }

      // IconShapeProvider is its own key. IconShapeManager, exposed later as a secondary type of
      // PrefsPairStore, is a different class, so resolving IconShapeProvider never returns that
      // object.
      SingleInstanceFactory iconShapeProviderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(IconShapeProvider.class),
            null,
            SyncFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(iconShapeProviderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(iconShapeProviderBinding);
      }

      // ItemRepository singleton from ItemFactory. It is created lazily unless the module flag
      // asks for start-up creation.
      SingleInstanceFactory itemRepositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemRepository.class),
            null,
            ItemFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(itemRepositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(itemRepositoryBinding);
      }

      // ColorPalette2 singleton from CacheManagerFactory. Only this numbered palette class is
      // indexed here.
      SingleInstanceFactory colorPaletteBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ColorPalette2.class),
            null,
            CacheManagerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(colorPaletteBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(colorPaletteBinding);
      }

      // PreferencesStore is built by PreferencesSourceFactory and is kept apart from the
      // PrefsStore binding above.
      SingleInstanceFactory preferencesStoreBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PreferencesStore.class),
            null,
            PreferencesSourceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(preferencesStoreBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(preferencesStoreBinding);
      }

      // SoundStore singleton from SoundStoreFactory.
      SingleInstanceFactory soundStoreBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SoundStore.class),
            null,
            SoundStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(soundStoreBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(soundStoreBinding);
      }

      // The changelog's manager (LauncherBootstrap makes it: it posts its card when it is made)
      SingleInstanceFactory changelogManagerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ChangelogManager.class),
            null,
            AppSettingsDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      // Indexing only records the mapping and builds nothing. Any effect of creating the
      // ChangelogManager waits for its first lookup, or for start-up when the module flag is set.
      module.indexPrimaryType(changelogManagerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(changelogManagerBinding);
      }

      // Keyed by the implementation class ContextHelperImpl, so callers must ask for exactly that
      // class. Only the primary class is indexed, and no secondary types are set here, so a lookup
      // by any interface it implements finds nothing.
      SingleInstanceFactory contextHelperImplBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextHelperImpl.class),
            null,
            ContextHelperFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(contextHelperImplBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(contextHelperImplBinding);
      }

      // QueueTracker singleton from DefaultInstanceFactory, distinct from DefaultInstanceFactory2,
      // which built AppLifecycle.
      SingleInstanceFactory queueTrackerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(QueueTracker.class),
            null,
            DefaultInstanceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(queueTrackerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(queueTrackerBinding);
      }

      // BroadcastRouter singleton from BroadcastRouterFactory, shared by every component that
      // resolves it.
      SingleInstanceFactory broadcastRouterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(BroadcastRouter.class),
            null,
            BroadcastRouterFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(broadcastRouterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(broadcastRouterBinding);
      }

      // ContextHolder singleton from ContextHolderProvider.
      SingleInstanceFactory contextHolderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextHolder.class),
            null,
            ContextHolderProvider.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(contextHolderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(contextHolderBinding);
      }

      // ReportSink singleton from ReportFactory. A failure in its definition surfaces on the first
      // lookup, or at start-up when the module is eager.
      SingleInstanceFactory reportSinkBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ReportSink.class),
            null,
            ReportFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(reportSinkBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(reportSinkBinding);
      }

      // DatabaseHelper is a separate key from the Database bound at the top. The two singletons
      // are built by different definitions.
      SingleInstanceFactory databaseHelperBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DatabaseHelper.class),
            null,
            DatabaseHelperFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(databaseHelperBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(databaseHelperBinding);
      }

      // NotificationController, from the notification package, is built once by
      // NotificationStoreFactory.
      SingleInstanceFactory notificationControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationController.class),
            null,
            NotificationStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(notificationControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(notificationControllerBinding);
      }

      // SearchEngineCatalog singleton from LauncherHelperFactory.
      SingleInstanceFactory searchEngineCatalogBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SearchEngineCatalog.class),
            null,
            LauncherHelperFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(searchEngineCatalogBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(searchEngineCatalogBinding);
      }

      // ColorTransform singleton, built by NotificationPresenterFactory.
      SingleInstanceFactory colorTransformBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ColorTransform.class),
            null,
            NotificationPresenterFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(colorTransformBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(colorTransformBinding);
      }

      // NotificationResolver singleton from NotificationHandlerFactory.
      SingleInstanceFactory colorSchemeBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationResolver.class),
            null,
            NotificationHandlerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(colorSchemeBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(colorSchemeBinding);
      }

      // AppRegistry singleton from ProviderFactory2. ProviderFactory, used for AppDispatchers, is
      // a separate definition object.
      SingleInstanceFactory appRegistryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppRegistry.class),
            null,
            ProviderFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(appRegistryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(appRegistryBinding);
      }

      // Keyed by the implementation class SessionStoreImpl. As with ContextHelperImpl, a lookup by
      // any interface type is not indexed by this block.
      SingleInstanceFactory sessionStoreImplBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SessionStoreImpl.class),
            null,
            SessionStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(sessionStoreImplBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(sessionStoreImplBinding);
      }

      // ActionRunner is a separate key from ActionRouter and ActionCallback further down, so each
      // gets its own singleton.
      SingleInstanceFactory actionRunnerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActionRunner.class),
            null,
            LauncherStateFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(actionRunnerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(actionRunnerBinding);
      }

      // SubscriptionConfig singleton from ScopeWrapperFactory.
      SingleInstanceFactory reviewConfigBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SubscriptionConfig.class),
            null,
            ScopeWrapperFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(reviewConfigBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(reviewConfigBinding);
      }

      // Clock is one of five clock-related keys here, alongside Clock2, ClockSource, ClockSource2
      // and ClockTicker. Each is resolved by its own class and none of them shares an instance
      // with the others.
      SingleInstanceFactory clockBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Clock.class),
            null,
            ClockFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(clockBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(clockBinding);
      }

      // ProductRepository singleton from ContextBoundFactory.
      SingleInstanceFactory productRepositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ProductRepository.class),
            null,
            ContextBoundFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(productRepositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(productRepositoryBinding);
      }

      // PathResolver singleton from PurchaseVerifierFactory.
      SingleInstanceFactory pathResolverBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PathResolver.class),
            null,
            PurchaseVerifierFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(pathResolverBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(pathResolverBinding);
      }

      // AppDispatchers is bound as a single instance, so every caller resolving it receives the
      // same object.
      SingleInstanceFactory appDispatchersBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppDispatchers.class),
            null,
            ProviderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(appDispatchersBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(appDispatchersBinding);
      }

      // Billing singleton from CacheFactory.
      SingleInstanceFactory billingBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Billing.class),
            null,
            CacheFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(billingBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(billingBinding);
      }

      // AccountExpiryHandler singleton from ProfileBindingFactory.
      SingleInstanceFactory accountExpiryHandlerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AccountExpiryHandler.class),
            null,
            ProfileBindingFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(accountExpiryHandlerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(accountExpiryHandlerBinding);
      }

      // Dispatcher2 is written with its app package prefix. That package name is what forms the
      // index key.
      SingleInstanceFactory dispatcherBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(app.Dispatcher2.class),
            null,
            CompositeServiceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dispatcherBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dispatcherBinding);
      }

      // ClockSource2 singleton from SyncManagerFactory, independent of ClockSource.
      SingleInstanceFactory timeSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ClockSource2.class),
            null,
            SyncManagerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(timeSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(timeSourceBinding);
      }

      // LauncherModel is the primary key. The same instance is also made reachable as ModelApi
      // just below.
      SingleInstanceFactory conversationSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LauncherModel.class),
            null,
            LauncherFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(conversationSourceBinding);
      // The extra type is set first and then indexed. A get<ModelApi>() and a get<LauncherModel>()
      // both land on this factory, so only one LauncherModel is built while the Koin application
      // runs.
      conversationSourceBinding.getBeanDefinition().setSecondaryTypes(CollectionsKt.listOf(JvmClassMappingKt.getKotlinClass(ModelApi.class)));
      module.indexSecondaryTypes(conversationSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(conversationSourceBinding);
      }

      // DialogStateStore singleton from DialogStateDefinition. Because it is shared, any dialog
      // state it holds outlives individual dialogs until Koin closes.
      SingleInstanceFactory dialogStateStoreBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogStateStore.class),
            null,
            DialogStateDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogStateStoreBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogStateStoreBinding);
      }

      // Navigator singleton from PreferencesServiceFactory.
      SingleInstanceFactory dialogRendererBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Navigator.class),
            null,
            PreferencesServiceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogRendererBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogRendererBinding);
      }

      // PageLoader singleton from StorageFactory. StorageFactory2 builds ProcessSession, so the
      // two share no definition.
      SingleInstanceFactory pageLoaderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PageLoader.class),
            null,
            StorageFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(pageLoaderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(pageLoaderBinding);
      }

      // ActionRouter singleton from LockScreenFactory.
      SingleInstanceFactory actionRouterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActionRouter.class),
            null,
            LockScreenFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(actionRouterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(actionRouterBinding);
      }

      // CacheStore, the unnumbered cache-store class, built by PreferenceStoreFactory.
      SingleInstanceFactory cacheRegistryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheStore.class),
            null,
            PreferenceStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(cacheRegistryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(cacheRegistryBinding);
      }

      // LauncherIconCache is a different key from the IconCache bound further down. Each has its
      // own instance.
      SingleInstanceFactory jobRunnerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LauncherIconCache.class),
            null,
            ContextStorageFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(jobRunnerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(jobRunnerBinding);
      }

      // ScreenStateTracker singleton from ScreenStateTrackerFactory.
      SingleInstanceFactory databaseServiceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ScreenStateTracker.class),
            null,
            ScreenStateTrackerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(databaseServiceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(databaseServiceBinding);
      }

      // DialogBinder singleton from DialogPairProvider. DialogPairFactory, used for
      // BaseDialog.DialogPayload, is a separate definition object.
      SingleInstanceFactory dialogBinderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogBinder.class),
            null,
            DialogPairProvider.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogBinderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogBinderBinding);
      }

      // NotificationRepository singleton from NotificationRepositoryFactory.
      SingleInstanceFactory repositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationRepository.class),
            null,
            NotificationRepositoryFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(repositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(repositoryBinding);
      }

      // DialogViewModel is registered as a root singleton, not per screen. All callers share one
      // instance for the life of the Koin application.
      SingleInstanceFactory proBenefitPresenterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogViewModel.class),
            null,
            DialogViewModelFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(proBenefitPresenterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(proBenefitPresenterBinding);
      }

      // SettingsStore singleton from SettingsStoreFactory. SettingsStoreFactory2 builds
      // OnboardingState, and SettingsReader above is another key.
      SingleInstanceFactory itemServiceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SettingsStore.class),
            null,
            SettingsStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(itemServiceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(itemServiceBinding);
      }

      // CalendarRepository singleton from MainServicesFactory.
      SingleInstanceFactory calendarRepositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CalendarRepository.class),
            null,
            MainServicesFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(calendarRepositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(calendarRepositoryBinding);
      }

      // ProcessSession is built once per Koin application by StorageFactory2.
      SingleInstanceFactory processSessionBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ProcessSession.class),
            null,
            StorageFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(processSessionBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(processSessionBinding);
      }

      // Clock2 singleton from ViewBinderFactory, separate from Clock.
      SingleInstanceFactory weatherRepositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Clock2.class),
            null,
            ViewBinderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(weatherRepositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(weatherRepositoryBinding);
      }

      // ActivityInfoResolver singleton from ContextBindingFactory.
      SingleInstanceFactory activityInfoResolverBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class),
            null,
            ContextBindingFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(activityInfoResolverBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(activityInfoResolverBinding);
      }

      // ShortcutStore is one of three shortcut keys, with ShortcutPinner and ShortcutDao. Each is
      // resolved and cached on its own.
      SingleInstanceFactory shortcutStoreBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ShortcutStore.class),
            null,
            ShortcutStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(shortcutStoreBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(shortcutStoreBinding);
      }

      // DeviceInfo singleton from PageCacheWiringFactory.
      SingleInstanceFactory deviceInfoBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DeviceInfo.class),
            null,
            PageCacheWiringFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(deviceInfoBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(deviceInfoBinding);
      }

      // ServiceInstance singleton from RepositoryFactory2.
      SingleInstanceFactory serviceInstanceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ServiceInstance.class),
            null,
            RepositoryFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(serviceInstanceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(serviceInstanceBinding);
      }

      // DatabaseSaveManager singleton from DatabaseServicesFactory.
      SingleInstanceFactory databaseSaveManagerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DatabaseSaveManager.class),
            null,
            DatabaseServicesFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(databaseSaveManagerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(databaseSaveManagerBinding);
      }

      // IconCache singleton from LargeServiceFactory, distinct from LauncherIconCache and
      // ThumbnailCache.
      SingleInstanceFactory iconCacheBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(IconCache.class),
            null,
            LargeServiceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(iconCacheBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(iconCacheBinding);
      }

      // ShortcutPinner singleton from ShortcutPinnerFactory.
      SingleInstanceFactory shortcutPinnerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ShortcutPinner.class),
            null,
            ShortcutPinnerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(shortcutPinnerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(shortcutPinnerBinding);
      }

      // WidgetHostManager is the primary key. The same instance is also reachable as DialogOptions
      // just below.
      SingleInstanceFactory dialogOptionsBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(WidgetHostManager.class),
            null,
            MainModuleFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogOptionsBinding);
      // With DialogOptions indexed as a secondary type, get<DialogOptions>() returns the cached
      // WidgetHostManager. If it runs first, it is the lookup that triggers creation.
      dialogOptionsBinding.getBeanDefinition().setSecondaryTypes(CollectionsKt.listOf(JvmClassMappingKt.getKotlinClass(DialogOptions.class)));
      module.indexSecondaryTypes(dialogOptionsBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogOptionsBinding);
      }

      // WallpaperLoader singleton from WallpaperLoaderFactory.
      SingleInstanceFactory wallpaperLoaderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(WallpaperLoader.class),
            null,
            WallpaperLoaderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(wallpaperLoaderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(wallpaperLoaderBinding);
      }

      // Presenter singleton from PresenterDefinition.
      SingleInstanceFactory presenterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Presenter.class),
            null,
            PresenterDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(presenterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(presenterBinding);
      }

      // DialogHost2 singleton from SaveManagerFactory, separate from DialogHost.
      SingleInstanceFactory yearInReviewRepositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogHost2.class),
            null,
            SaveManagerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(yearInReviewRepositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(yearInReviewRepositoryBinding);
      }

      // AccountManager here is resolved from this file's package or the app.di import.
      // android.accounts is not imported, so that class is what forms the key.
      SingleInstanceFactory accountApiBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AccountManager.class),
            null,
            AccountApiDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(accountApiBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(accountApiBinding);
      }

      // StoreSource singleton from StoreSourceFactory.
      SingleInstanceFactory storeSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(StoreSource.class),
            null,
            StoreSourceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(storeSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(storeSourceBinding);
      }

      // AtAGlanceController singleton from PrefsCacheFactory.
      SingleInstanceFactory atAGlanceControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AtAGlanceController.class),
            null,
            PrefsCacheFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(atAGlanceControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(atAGlanceControllerBinding);
      }

      // AuthProvider singleton, built by FabTintBinderFactory.
      SingleInstanceFactory fabTintBinderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AuthProvider.class),
            null,
            FabTintBinderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(fabTintBinderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(fabTintBinderBinding);
      }

      // CacheSource singleton from CacheSourceFactory.
      SingleInstanceFactory cacheSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CacheSource.class),
            null,
            CacheSourceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(cacheSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(cacheSourceBinding);
      }

      // OnboardingState singleton from SettingsStoreFactory2. Any onboarding state it keeps is
      // shared by every caller.
      SingleInstanceFactory onboardingStateBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(OnboardingState.class),
            null,
            SettingsStoreFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(onboardingStateBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(onboardingStateBinding);
      }

      // PopupWidgetController singleton from LauncherFactory. LauncherFactory2 builds
      // LauncherModel.
      SingleInstanceFactory popupWidgetControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PopupWidgetController.class),
            null,
            LauncherFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(popupWidgetControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(popupWidgetControllerBinding);
      }

      // AppSearchRepository singleton from ScreenStateFactory.
      SingleInstanceFactory appSearchRepositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppSearchRepository.class),
            null,
            ScreenStateFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(appSearchRepositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(appSearchRepositoryBinding);
      }

      // AppRepository2 singleton from PreferencesRepositoryFactory.
      SingleInstanceFactory assistantIconControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppRepository2.class),
            null,
            PreferencesRepositoryFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(assistantIconControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(assistantIconControllerBinding);
      }

      // CoroutineScopeHolder is a cached singleton. It has a different key from the CoroutineScope
      // factory binding below, so resolving one never goes through the other.
      SingleInstanceFactory coroutineScopeHolderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class),
            null,
            SettingsFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(coroutineScopeHolderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(coroutineScopeHolderBinding);
      }

      // PrefsPairStore is the primary key. IconShapeManager is attached as its secondary type
      // below.
      SingleInstanceFactory wallClockBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PrefsPairStore.class),
            null,
            ContextPrefsPairFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(wallClockBinding);
      // The secondary type is set before indexing, as the indexing step requires.
      // get<IconShapeManager>() then returns the same cached PrefsPairStore object.
      wallClockBinding.getBeanDefinition().setSecondaryTypes(CollectionsKt.listOf(JvmClassMappingKt.getKotlinClass(IconShapeManager.class)));
      module.indexSecondaryTypes(wallClockBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(wallClockBinding);
      }

      // ThemedIconsController singleton from ThemedIconsControllerFactory.
      SingleInstanceFactory themedIconsControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ThemedIconsController.class),
            null,
            ThemedIconsControllerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(themedIconsControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(themedIconsControllerBinding);
      }

      // Keyed by the implementation class ContextServiceImpl. Lookups must name that exact class.
      SingleInstanceFactory contextServiceImplBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextServiceImpl.class),
            null,
            ContextServiceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(contextServiceImplBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(contextServiceImplBinding);
      }

      // SaveSlotBinding singleton from SaveSlotFactory2.
      SingleInstanceFactory saveSlotBindingBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SaveSlotBinding.class),
            null,
            SaveSlotFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(saveSlotBindingBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(saveSlotBindingBinding);
      }

      // IconLoader singleton from ServiceBundleFactory2.
      SingleInstanceFactory apiServiceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(IconLoader.class),
            null,
            ServiceBundleFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(apiServiceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(apiServiceBinding);
      }

      // MainScope() is called here, at registration time, not at lookup. The scope exists before
      // anything resolves it, and each registerModules call makes a fresh one.
      CoroutineScope resolverRef = kotlinx.coroutines.CoroutineScopeKt.MainScope();
      // The one scope is captured in the definition object. Every later creation through this
      // binding works from that same captured scope.
      CapturedResolver capturedResolver = new CapturedResolver(resolverRef);
      // Kind.Factory rather than Singleton: Koin caches nothing for this definition and runs it
      // again on every CoroutineScope lookup.
      BeanDefinition coroutineScopeSpec = new BeanDefinition(
         rootKey,
         JvmClassMappingKt.getKotlinClass(CoroutineScope.class),
         null,
         capturedResolver,
         Kind.Factory,
         CollectionsKt.emptyList()
      );
      // Wrapped in FactoryInstanceFactory and indexed directly without a local. Factories are
      // never queued for start-up creation, which is why there is no get_createdAtStart step here.
      module.indexPrimaryType(new FactoryInstanceFactory(coroutineScopeSpec));
      // DialogPresenter singleton from DialogPresenterFactory.
      SingleInstanceFactory accessStateBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogPresenter.class),
            null,
            DialogPresenterFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(accessStateBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(accessStateBinding);
      }

      // HapticFeedback2 singleton from ViewModelFactory.
      SingleInstanceFactory hapticFeedbackBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(HapticFeedback2.class),
            null,
            ViewModelFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(hapticFeedbackBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(hapticFeedbackBinding);
      }

      // NotificationSettings singleton from SettingsFactory. SettingsFactory2 and SettingsFactory3
      // serve other types.
      SingleInstanceFactory notificationSettingsBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationSettings.class),
            null,
            SettingsFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(notificationSettingsBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(notificationSettingsBinding);
      }

      // SurveyPresenter singleton from PreferenceSnapshotDefinition.
      SingleInstanceFactory preferenceSnapshotBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SurveyPresenter.class),
            null,
            PreferenceSnapshotDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(preferenceSnapshotBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(preferenceSnapshotBinding);
      }

      // NotificationOnboardingPresenter singleton from NotificationServiceFactory2.
      SingleInstanceFactory notificationOnboardingPresenterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationOnboardingPresenter.class),
            null,
            NotificationServiceFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(notificationOnboardingPresenterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(notificationOnboardingPresenterBinding);
      }

      // NotificationAccessHelper singleton from NotificationServiceFactory. This is a different
      // definition object from the onboarding presenter's.
      SingleInstanceFactory notificationAccessHelperBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationAccessHelper.class),
            null,
            NotificationServiceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(notificationAccessHelperBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(notificationAccessHelperBinding);
      }

      // PreferenceBundle singleton from PreferenceBundleProvider.
      SingleInstanceFactory notificationSourceBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PreferenceBundle.class),
            null,
            PreferenceBundleProvider.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(notificationSourceBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(notificationSourceBinding);
      }

      // MorningModeController is a separate key from MorningModeScheduler and
      // MorningModeDependencies. Each of the three is its own singleton.
      SingleInstanceFactory morningModeControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(MorningModeController.class),
            null,
            MorningModeFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(morningModeControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(morningModeControllerBinding);
      }

      // ActionCallback singleton from ServiceProvider.
      SingleInstanceFactory actionCallbackBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ActionCallback.class),
            null,
            ServiceProvider.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(actionCallbackBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(actionCallbackBinding);
      }

      // WeatherWidget singleton from SettingsFactory3.
      SingleInstanceFactory eventChannelBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(WeatherWidget.class),
            null,
            SettingsFactory3.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(eventChannelBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(eventChannelBinding);
      }

      // NotificationHelper is written with its session package prefix. That full name forms the
      // key.
      SingleInstanceFactory notificationHelperBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(dralalio.launcher.session.NotificationHelper.class),
            null,
            MainComponentProvider.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(notificationHelperBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(notificationHelperBinding);
      }

      // PreferencesController singleton from PreferencesControllerFactory.
      SingleInstanceFactory preferencesControllerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PreferencesController.class),
            null,
            PreferencesControllerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(preferencesControllerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(preferencesControllerBinding);
      }

      // ListAdapter is taken from this file's package or the app.di import, not an Android widget
      // package, which is not imported. That class is the key.
      SingleInstanceFactory listAdapterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ListAdapter.class),
            null,
            ScreenModelDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(listAdapterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(listAdapterBinding);
      }

      // DataRepository, imported from the app package, is built once by LauncherDefinition.
      SingleInstanceFactory dataRepositoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DataRepository.class),
            null,
            LauncherDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dataRepositoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dataRepositoryBinding);
      }

      // LauncherDialogs singleton from LauncherDialogFactory2.
      SingleInstanceFactory launcherDialogsBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(LauncherDialogs.class),
            null,
            LauncherDialogFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(launcherDialogsBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(launcherDialogsBinding);
      }

      // HomePresenter is written with its app package prefix and built once by CoreServiceFactory.
      SingleInstanceFactory launcherOverlayBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(app.HomePresenter.class),
            null,
            CoreServiceFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(launcherOverlayBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(launcherOverlayBinding);
      }

      // Storage singleton from WidgetStackManagerFactory.
      SingleInstanceFactory storageBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Storage.class),
            null,
            WidgetStackManagerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(storageBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(storageBinding);
      }

      // Binds kotlin.Lazy by its class. Koin keys by the erased class, so the type argument plays
      // no part: every unqualified Lazy lookup, whatever its element type, receives this one
      // cached object.
      SingleInstanceFactory lazyValueBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(Lazy.class),
            null,
            LazyWrapperFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(lazyValueBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(lazyValueBinding);
      }

      // SaveListener from the app package, built once by DatabaseProviderFactory2.
      SingleInstanceFactory jsonPrintConfigBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(app.SaveListener.class),
            null,
            DatabaseProviderFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(jsonPrintConfigBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(jsonPrintConfigBinding);
      }

      // AppDao singleton from DatabaseHandleFactory.
      SingleInstanceFactory timeProviderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppDao.class),
            null,
            DatabaseHandleFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(timeProviderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(timeProviderBinding);
      }

      // ThumbnailCache singleton from DatabaseSaveFactory.
      SingleInstanceFactory iconDaoBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ThumbnailCache.class),
            null,
            DatabaseSaveFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(iconDaoBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(iconDaoBinding);
      }

      // DaoBase singleton from DatabaseLoaderFactory.
      SingleInstanceFactory daoBaseBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DaoBase.class),
            null,
            DatabaseLoaderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(daoBaseBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(daoBaseBinding);
      }

      // TimelineDao singleton from DatabaseAccessorFactory.
      SingleInstanceFactory timelineDaoBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(TimelineDao.class),
            null,
            DatabaseAccessorFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(timelineDaoBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(timelineDaoBinding);
      }

      // EntryWriter singleton from DatabaseResolver.
      SingleInstanceFactory entryWriterBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(EntryWriter.class),
            null,
            DatabaseResolver.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(entryWriterBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(entryWriterBinding);
      }

      // app.EventBus, fully qualified, is a different class from the EventBus bound earlier. Its
      // key is separate, so each of the two has its own singleton.
      SingleInstanceFactory eventQueueBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(app.EventBus.class),
            null,
            DatabaseFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(eventQueueBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(eventQueueBinding);
      }

      // ShortcutDao singleton from SaveStoreFactory.
      SingleInstanceFactory shortcutDaoBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ShortcutDao.class),
            null,
            SaveStoreFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(shortcutDaoBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(shortcutDaoBinding);
      }

      // SurveyDao singleton from DatabaseQueryFactory. DatabaseQueryFactory2 builds StreamSink.
      SingleInstanceFactory surveyDaoBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(SurveyDao.class),
            null,
            DatabaseQueryFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(surveyDaoBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(surveyDaoBinding);
      }

      // SaveEventLog from the app package, built once by DatabaseProviderFactory.
      SingleInstanceFactory databaseProviderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(app.SaveEventLog.class),
            null,
            DatabaseProviderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(databaseProviderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(databaseProviderBinding);
      }

      // StreamSink singleton from DatabaseQueryFactory2.
      SingleInstanceFactory streamSinkBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(StreamSink.class),
            null,
            DatabaseQueryFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(streamSinkBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(streamSinkBinding);
      }

      // ClockTicker singleton from LauncherIconFactory.
      SingleInstanceFactory clockTickerBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ClockTicker.class),
            null,
            LauncherIconFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(clockTickerBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(clockTickerBinding);
      }

      // ItemBuilder singleton from ItemBuilderFactory.
      SingleInstanceFactory itemBuilderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemBuilder.class),
            null,
            ItemBuilderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(itemBuilderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(itemBuilderBinding);
      }

      // ResourceResolver singleton from WorkerFactory.
      SingleInstanceFactory resourceResolverBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ResourceResolver.class),
            null,
            WorkerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(resourceResolverBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(resourceResolverBinding);
      }

      // ContextDialogs singleton from ContextDialogsFactory.
      SingleInstanceFactory contextDialogsBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ContextDialogs.class),
            null,
            ContextDialogsFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(contextDialogsBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(contextDialogsBinding);
      }

      // Keyed by the implementation class DialogFactoryImpl and built by DialogHolderFactory.
      SingleInstanceFactory dialogFactoryImplBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(DialogFactoryImpl.class),
            null,
            DialogHolderFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogFactoryImplBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogFactoryImplBinding);
      }

      // BackoffPolicyFactory is itself the bound type. One instance, built by LinkedPairFactory,
      // is shared.
      SingleInstanceFactory backoffPolicyFactoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(BackoffPolicyFactory.class),
            null,
            LinkedPairFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(backoffPolicyFactoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(backoffPolicyFactoryBinding);
      }

      // NotificationFactory singleton from ContextWrapperFactory2.
      SingleInstanceFactory notificationBuilderBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(NotificationFactory.class),
            null,
            ContextWrapperFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(notificationBuilderBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(notificationBuilderBinding);
      }

      // Nested types key by their own class, so ComponentRegistry.Factory is distinct from every
      // other Factory-named class here. NestedDefinition builds it.
      SingleInstanceFactory featureModelFactoryBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ComponentRegistry.Factory.class),
            null,
            NestedDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(featureModelFactoryBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(featureModelFactoryBinding);
      }

      // PurchaseSheet.Payload is a root singleton, so one payload object is shared by everything
      // that resolves it.
      SingleInstanceFactory purchasePayloadBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class),
            null,
            ManagerFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(purchasePayloadBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(purchasePayloadBinding);
      }

      // BaseDialog.DialogPayload, the nested payload type from the dialog package, is held as a
      // single shared instance.
      SingleInstanceFactory dialogPayloadBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class),
            null,
            DialogPairFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dialogPayloadBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dialogPayloadBinding);
      }

      // ItemInfo.Payload, nested in the imported ItemInfo, is registered as one shared payload
      // from DialogPayloadFactory.
      SingleInstanceFactory itemInfoPayloadBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class),
            null,
            DialogPayloadFactory.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(itemInfoPayloadBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(itemInfoPayloadBinding);
      }

      // AppListBase.Dependencies, a nested type, is built once by ServiceDefinition.
      SingleInstanceFactory dependenciesBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class),
            null,
            ServiceDefinition.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(dependenciesBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(dependenciesBinding);
      }

      // Inside this class the simple name AppModule means b.AppModule itself. The nested
      // Dependencies type of app.di.AppModule therefore has to be written in full to form the
      // right key.
      SingleInstanceFactory appModuleComponentBinding = new SingleInstanceFactory(
         new BeanDefinition(
            rootKey,
            JvmClassMappingKt.getKotlinClass(app.di.AppModule.Dependencies.class),
            null,
            ContextFactory2.INSTANCE,
            Kind.Singleton,
            CollectionsKt.emptyList()
         )
      );
      module.indexPrimaryType(appModuleComponentBinding);
      if (module.get_createdAtStart()) {
         module.prepareForCreationAtStart(appModuleComponentBinding);
      }
   }
}
