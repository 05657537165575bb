/*
 * Connects the launcher to the Sesame library for app search, recent apps and recent shortcuts,
 * and controls whether that integration is on. Integration is on when the edge request is enabled,
 * isFontSelected() is true and the permission-seen preference is set; refreshIntegrationState
 * turns this into an init or disconnect call on SesameFrontend. The library's
 * onConnect/onDisconnect callbacks set the connected flag, and most query methods return null or
 * an empty list unless isReady(). Sesame shortcuts are wrapped in CachedShortcut objects held in a
 * lazily built LRU cache keyed by shortcut id, which is cleared when two particular preferences
 * change. Prompt channels and the integration dialog are driven through the event bus and the
 * dialog host.
 */
package app.di;

import app.ItemInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.text.SpannableStringBuilder;
import android.util.LruCache;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;
import timber.log.Timber;
import de.Maxr1998.modernpreferences.TwoStatePreference.BooleanListener;

public final class LauncherHost2
implements DeviceInfo, SesameInitOnComplete, AppRegistry.SettingsChangeListener, LauncherModelCallbacks, SharedPreferences.OnSharedPreferenceChangeListener {
 public final EventBus promptManager;
 public final ModelApi appRepository;
 public final UserHandleHelper shortcutSource;
 public final DialogHost dialogLauncher;
 public final Database database;
 public final Context context;
 public final AppRegistry sesameSupport;
 public final ActionRunner settings;
 public final SharedPreferences prefs;
 /**
  * Pending request for the Sesame edge package; its enabled flag is the first condition for every
  * prompt and for integration.
  */
 public final ShortcutStore.PendingRequest edgeState;
 /**
  * Created with no replay and one buffer slot that drops the oldest value, so emitting never
  * suspends and a newer unread event replaces the older one.
  */
 public final MutableSharedFlow eventFlow;
 public final SharedFlow stateFlow;
 /**
  * LRU cache from shortcut id to CachedShortcut, built on first getValue() call and cleared in
  * onSharedPreferenceChanged.
  */
 public final Lazy shortcutCache;
 /**
  * Source of CachedShortcut indexes; incremented for each newly built wrapper and never reset.
  */
 public final AtomicInteger idCounter;
 public final NetworkProvider shortcutFactory;
 /**
  * Mirrors the last result of refreshIntegrationState, so init or disconnect runs only when that
  * result changes.
  */
 public boolean integrationEnabled;
 /**
  * Set only by the library's connection callbacks; isReady needs it in addition to
  * integrationEnabled.
  */
 public boolean connected;
 public static final Companion Companion = new Companion();

 public LauncherHost2(ShortcutStore shortcuts, EventBus promptManager, UserHandleHelper shortcutSource, DialogHost dialogLauncher, Database database, ModelApi appRepository, Context context, AppRegistry sesameSupport, ActionRunner settings, SharedPreferences prefs, NetworkProvider shortcutFactory) {
  this.promptManager = promptManager;
  this.shortcutSource = shortcutSource;
  this.dialogLauncher = dialogLauncher;
  this.database = database;
  this.appRepository = appRepository;
  this.context = context;
  this.sesameSupport = sesameSupport;
  this.settings = settings;
  this.prefs = prefs;
  this.shortcutFactory = shortcutFactory;
  this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
  this.stateFlow = FlowKt.asSharedFlow(this.eventFlow);
  this.edgeState = new ShortcutStore.PendingRequest("ninja.sesame.app.edge") {
   @Override
   public final void disable() {
    enabled = false;
    // Disabling clears the permission-seen and promotion-dismissed flags, writing only when they
    // are set, so both prompts can qualify again if the request is enabled later.
    if (LauncherHost2.this.prefs.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false)) {
     LauncherHost2.this.setPermissionSeen(false);
    }
    SharedPreferences preferences = LauncherHost2.this.prefs;
    if (preferences.getBoolean("dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false)) {
     PreferenceUtils.saveBoolean(preferences, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false);
    }
    // refreshIntegrationState is called after enabled is cleared, so it reads false and
    // disconnects if integration was on.
    LauncherHost2.this.refreshIntegrationState();
    LauncherHost2.this.promptManager.subscribe(ChannelType.SESAME_PRO_PROMOTION, LauncherHost2.this);
    LauncherHost2.this.promptPermission();
   }

   @Override
   public final void enable() {
    enabled = true;
    LauncherHost2.this.refreshIntegrationState();
    LauncherHost2.this.promptManager.subscribe(ChannelType.SESAME_PRO_PROMOTION, LauncherHost2.this);
    LauncherHost2.this.promptPermission();
   }
  };
  LruCacheFactory cacheFactory = LruCacheFactory.INSTANCE;
  // The cache factory is passed as the lazy initializer, so no cache exists until a shortcut is
  // first converted or a watched preference changes.
  this.shortcutCache = LazyKt.lazy(cacheFactory);
  this.idCounter = new AtomicInteger(0);
  // Listeners are registered in the constructor; this object must exist for the lifetime of those
  // registrations.
  sesameSupport.addListener(this, false);
  shortcuts.addPendingRequest(this.edgeState);
  prefs.registerOnSharedPreferenceChangeListener(this);
 }

 @Override
 public final boolean isEnabled(ChannelType channel) {
  // Any channel other than ordinal 11 or 12 throws SwitchCaseException instead of returning false.
  int ordinal = channel.ordinal();
  if (ordinal != 11) {
   if (ordinal != 12) {
    throw new SwitchCaseException(channel);
   }
   // Permission prompt: shown only when enabled, not yet seen, and isFontSelected() is true.
   // Example: enabled, seen=false, font selected gives true; once setPermissionSeen(true) it gives
   // false.
   if (!this.edgeState.enabled || this.prefs.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false) || !this.sesameSupport.isFontSelected()) {
    return false;
   }
  } else if (!this.edgeState.enabled || this.prefs.getBoolean("dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false) || this.sesameSupport.isFontSelected()) {
   return false;
  }
  return true;
 }

 @Override
 public final DialogConfig createPrompt(ChannelType channel, DialogConfig.Builder factory) {
  int ordinal = channel.ordinal();
  int title;
  // 11: Pro promotion, 12: integration prompt
  if (ordinal != 11) {
   if (ordinal != 12) {
    throw new SwitchCaseException(channel);
   }
   title = R.string.sesame_integration_enable;
  } else {
   title = R.string.sesame_pro_promotion_title;
  }
  final class ShowPromptLambda extends Lambda implements Function2 {
   public ShowPromptLambda() {
    super(2);
   }

   @Override
   public final Object invoke(Object config, Object view) {
    // Tapping the prompt's button opens the integration dialog with the gesture text allowed and
    // no activity reference.
    LauncherHost2.this.showIntegrationDialog(true, null);
    return Unit.INSTANCE;
   }
  }
  return ClockTicker.create(factory.clockTicker, factory, title, null, R.string.button_more, null, R.drawable.ic_sesame_24dp, 0, new ShowPromptLambda(), 212);
 }

 @Override
 public final SearchResults searchApps(String searchTerms) {
  // Returns null, not an empty result, when not ready, so callers must handle null.
  if (!this.isReady()) {
   return null;
  }
  return SesameFrontend.search(searchTerms, 0, 0, true, null, 0);
 }

 @Override
 public final SearchResults searchAppsFiltered(String searchTerms, SearchSuggestionsProvider filter) {
  if (!this.isReady()) {
   return null;
  }
  return SesameFrontend.search(searchTerms, 0, 8, true, filter, 4);
 }

 @Override
 public final List<SesameShortcut> getRecentAppShortcuts() {
  // When ready, asks the library for at most three recent app shortcuts; otherwise returns the
  // shared empty list.
  return this.isReady() ? SesameFrontend.getRecentAppShortcuts(null, true, 3) : (List) EmptyList.INSTANCE;
 }

 @Override
 public final List<CachedShortcut> getAllRecentShortcuts() {
  boolean ready = this.isReady();
  List empty = EmptyList.INSTANCE;
  if (!ready) {
   return empty;
  }
  Iterable<ItemInfo> items = this.appRepository.getItemMap().values();
  ArrayList shortcuts = new ArrayList<>();
  for (ItemInfo item : items) {
   AppShortcutItem appItem;
   List recentComponentShortcuts;
   // Only AppShortcutItem entries with isSystemApp set contribute, each with up to 20 recent
   // shortcuts for its component; others add nothing.
   if (item instanceof AppShortcutItem && (appItem = (AppShortcutItem) item).isSystemApp) {
    recentComponentShortcuts = SesameFrontend.getRecentComponentShortcuts(appItem.componentInfo.component, true, 20);
   } else {
    recentComponentShortcuts = empty;
   }
   CollectionsKt.addAll(shortcuts, (Iterable) recentComponentShortcuts);
  }
  ArrayList<CachedShortcut> result = new ArrayList<>();
  // Shortcuts without an id are dropped by toCachedShortcut, so the result can be shorter than the
  // collected list.
  for (SesameShortcut shortcut : (ArrayList<SesameShortcut>) shortcuts) {
   CachedShortcut cachedShortcut = this.toCachedShortcut(shortcut);
   if (cachedShortcut != null) {
    result.add(cachedShortcut);
   }
  }
  return result;
 }

 @Override
 public final List<CachedShortcut> getRecentShortcutsFor(ComponentName componentName) {
  List result;
  if (!this.isReady()) {
   result = EmptyList.INSTANCE;
  } else {
   // Up to eight recent shortcuts for the given component, converted and filtered the same way as
   // in getAllRecentShortcuts.
   Iterable<SesameShortcut> recentComponentShortcuts = (Iterable) SesameFrontend.getRecentComponentShortcuts(componentName, true, 8);
   ArrayList list = new ArrayList<>();
   for (SesameShortcut shortcut : recentComponentShortcuts) {
    CachedShortcut cachedShortcut = this.toCachedShortcut(shortcut);
    if (cachedShortcut != null) {
     list.add(cachedShortcut);
    }
   }
   result = list;
  }
  return result;
 }

 @Override
 public final List<Integer> getRecentAppIds() {
  if (!this.isReady()) {
   return (List) EmptyList.INSTANCE;
  }
  List<SesameShortcut> recentApps = SesameFrontend.getRecentApps(4);
  // One timestamp is read before the loop and used for every database lookup in this call.
  long currentTime = this.shortcutSource.getCurrentTime();
  Iterable<SesameShortcut> apps = (Iterable) recentApps;
  ArrayList<Integer> ids = new ArrayList<>();
  for (SesameShortcut shortcut : apps) {
   String componentName = shortcut.componentName;
   ComponentName name;
   Integer id;
   // Entries with a null or unparsable component string, or with no id in the save queue, are
   // skipped, so up to four recent apps can yield fewer ids.
   if (componentName != null && (name = ComponentName.unflattenFromString(componentName)) != null) {
    id = this.database.getSaveQueue().getId(name.getPackageName(), name.getClassName(), currentTime);
   } else {
    id = null;
   }
   if (id != null) {
    ids.add(id);
   }
  }
  return ids;
 }

 @Override
 public final void startIntent(Intent intent) {
  if (!this.isReady()) {
   return;
  }
  Context context = this.context;
  // Package authorization is added to the intent before the activity is started from the stored
  // context.
  SesameFrontend.addPackageAuth(context, intent);
  context.startActivity(intent);
 }

 @Override
 public final void launchShortcut(SesameShortcut shortcut) {
  if (!this.isReady()) {
   return;
  }
  ShortcutAction action = CollectionsKt.firstOrNull(shortcut.actions);
  // The library's runAction is tried first; only when it returns false is a copy of the action's
  // intent started as a new task via startIntent, which checks readiness again.
  if (!SesameFrontend.runAction(this.context, action)) {
   Intent intent = new Intent(action.intent);
   ActivityLauncher.setNewTask(intent, true);
   this.startIntent(intent);
  }
 }

 @Override
 public final Intent createAppConfigIntent(AppKey appKey) {
  // Returns an intent only when ready and quiet mode is enabled for the app's user; otherwise
  // null.
  return this.isReady() && this.shortcutSource.isQuietModeEnabled(appKey.user) ? SesameFrontend.createAppConfigIntent(appKey.packageName) : null;
 }

 @Override
 public final PinnedShortcutRequest createPinnedShortcut(ActivityInfoResolver imageGetter, SesameShortcut shortcut) {
  // Guarded by the build flag, not by isReady, so a shortcut can be pinned while the library is
  // disconnected.
  if (!BuildFlags.pinnedShortcuts) {
   return null;
  }
  ShortcutInfo shortcutInfo = SesameFrontend.getShortcutInfo(this.context, shortcut);
  if (shortcutInfo == null) {
   return null;
  }
  return new PinnedShortcutRequest(this.shortcutSource, imageGetter, shortcutInfo);
 }

 @Override
 public final boolean isSesameAvailable() {
  return this.isReady() && SesameFrontend.getIntegrationState(this.context);
 }

 @Override
 public final SharedFlow getStateFlow() {
  return this.stateFlow;
 }

 @Override
 public final boolean isIntegrationActive() {
  // Unlike isReady, this ignores the connected flag and also asks the library for its integration
  // state.
  return this.integrationEnabled && this.sesameSupport.isFontSelected() && SesameFrontend.getIntegrationState(this.context);
 }

 @Override
 public final boolean requestIntegration(boolean enable) {
  // Returns true when integration already matches the requested state; otherwise it opens the
  // dialog and returns false, and any change comes from the dialog's buttons.
  if (this.isIntegrationActive() == enable) {
   return true;
  }
  this.showIntegrationDialog(enable, new WeakReference<>(null));
  return false;
 }

 @Override
 public final void onConnect() {
  Timber.d("onConnect");
  this.connected = true;
 }

 @Override
 public final void onDisconnect() {
  Timber.d("onDisconnect");
  this.connected = false;
 }

 @Override
 public final void onComplete(Outcome e) {
  // Called when library init finishes: re-subscribes both prompt channels and re-evaluates
  // integration state.
  this.promptPermission();
  this.promptManager.subscribe(ChannelType.SESAME_PRO_PROMOTION, this);
  this.refreshIntegrationState();
 }

 @Override
 public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
  // A change to either key clears every cached wrapper, so the next toCachedShortcut builds new
  // ones with new indexes.
  if (Intrinsics.areEqual(key, "dralalio.launcher.key.SYSTEM_STATE") ? true : Intrinsics.areEqual(key, "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH")) {
   ((LruCache) this.shortcutCache.getValue()).evictAll();
  }
 }

 public final boolean isReady() {
  // All three must hold: integration switched on here, the library connected, and isFontSelected()
  // true.
  return this.integrationEnabled && this.connected && this.sesameSupport.isFontSelected();
 }

 @Override
 public final CachedShortcut toCachedShortcut(SesameShortcut shortcut) {
  String id = shortcut.id;
  if (id == null) {
   return null;
  }
  Lazy shortcutCache = this.shortcutCache;
  // A cache hit returns the existing wrapper, so one id maps to one object until eviction.
  CachedShortcut cachedShortcut = (CachedShortcut) ((LruCache) shortcutCache.getValue()).get(id);
  if (cachedShortcut != null) {
   return cachedShortcut;
  }
  // Indexes are never reused. Example: two new shortcuts get 1 and 2; after evictAll, the first
  // one rebuilt gets 3.
  int index = this.idCounter.incrementAndGet();
  NetworkProvider shortcutFactory = this.shortcutFactory;
  CachedShortcut created = new CachedShortcut(shortcut, index, this, shortcutFactory.payload, shortcutFactory.saveManager);
  ((LruCache) shortcutCache.getValue()).put(shortcut.id, created);
  return created;
 }

 public final void promptPermission() {
  this.promptManager.subscribe(ChannelType.SESAME_PERMISSION_PROMPT, this);
 }

 public final void setPermissionSeen(boolean seen) {
  PreferenceUtils.saveBoolean(this.prefs, "dralalio.launcher.key.SESAME_PERMISSION_SEEN", seen);
 }

 public final void refreshIntegrationState() {
  boolean enabled = this.edgeState.enabled;
  boolean value = false;
  // Integration needs the edge request enabled, isFontSelected() true and the permission-seen flag
  // set; any of them false gives false.
  if (enabled && this.sesameSupport.isFontSelected() && this.prefs.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false)) {
   value = true;
  }
  // Unchanged results do nothing, so repeated calls do not re-init or re-disconnect the library.
  if (value != this.integrationEnabled) {
   this.integrationEnabled = value;
   Context context = this.context;
   if (value) {
    SesameFrontend.init(context, this);
   } else {
    SesameFrontend.disconnect(context);
   }
  }
 }

 public final void showIntegrationDialog(final boolean showTurnOnGesture, final WeakReference<BooleanListener> activityRef) {
  // These three values are read once when the dialog is built; later state changes do not update
  // its content. integrationActive holds the isFontSelected() result.
  final boolean enabled = this.isIntegrationActive();
  final Context ctx = this.context;
  final boolean integrationActive = this.sesameSupport.isFontSelected();
  final class IntegrationDialogContent extends Lambda implements Function1 {
   public IntegrationDialogContent() {
    super(1);
   }

   @Override
   public final Object invoke(Object builder) {
    DialogBuilder dialog = (DialogBuilder) builder;
    dialog.setContentRes(R.string.pref_sesame_integration);
    dialog.setCancelable(true);
    dialog.dismiss();
    LauncherHost2 host = LauncherHost2.this;
    // With the edge request enabled the dialog explains integration; without it, only explanation
    // text and a learn-more button are shown.
    if (host.edgeState.enabled) {
     CharSequence explanation = ctx.getText(R.string.sesame_integration_explanation);
     SpannableStringBuilder message = new SpannableStringBuilder();
     message.append(explanation);
     message.append('\n');
     LinkSpans.appendLink(ctx, message, "https://help.launcher.example/article/20-sesame-integration");
     // The permission and search-gesture text is added only when isFontSelected() was true and the
     // caller allowed it.
     if (integrationActive && showTurnOnGesture) {
      message.append('\n');
      message.append(ctx.getText(R.string.sesame_integration_permission));
      message.append(' ');
      message.append(ctx.getString(R.string.sesame_integration_search_gesture_enabled, ctx.getString(R.string.pref_search_gesture)));
     }
     DialogBuilder.ExplanationDialogHelper.setMessage(dialog, message, true, false, 4);
     // When isFontSelected() is false there is no enable button and the dialog uses the settings
     // action runner.
     if (integrationActive) {
      if (enabled) {
       DialogBuilder.ExplanationDialogHelper.setImageRes(dialog, R.string.button_keep_enabled, false, false, false, null, 62);
      } else {
       DialogBuilder.ExplanationDialogHelper.setImageRes(dialog, R.string.button_enable, false, false, false, new ViewAttachJob(host, activityRef, null), 30);
      }
     } else {
      dialog.setActionRunner(host.settings, false);
     }
    } else {
     DialogBuilder.ExplanationDialogHelper.setIconRes(dialog, R.string.sesame_integration_explanation, false, 6);
     DialogBuilder.ExplanationDialogHelper.setImageRes(dialog, R.string.button_learn_more, false, false, false, new LearnMoreAction(ctx, "https://help.launcher.example/article/20-sesame-integration").asSheetButton(), 30);
    }
    // The second button disables integration when it was active, or keeps it disabled when it was
    // not.
    if (enabled) {
     DialogBuilder.ExplanationDialogHelper.setCustomViewRes(dialog, R.string.button_disable, new IntegrationDisableAction(host, activityRef, null), 2);
    } else {
     DialogBuilder.ExplanationDialogHelper.setCustomViewRes(dialog, R.string.button_keep_disabled, new KeepDisabledAction(integrationActive, host, null), 2);
    }
    return Unit.INSTANCE;
   }
  }
  IntegrationDialogContent content = new IntegrationDialogContent();
  // The content lambda is handed to the dialog host, which applies it to its DialogBuilder.
  DialogHost.Companion.createViewModelFor(this.dialogLauncher, content);
 }

 public static final class Companion {}
}
