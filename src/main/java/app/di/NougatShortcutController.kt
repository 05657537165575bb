/*
 * Keeps the launcher's shortcut items (system-pinned app shortcuts, Sesame shortcuts, legacy
 * installed shortcuts and folders) loaded, created and in step with the system's pinned state.
 * Listeners registered at construction send feed, broadcast, shortcut-change and cache events
 * here. Each event either launches a coroutine that locks or unlocks one shortcut, or goes into
 * the debounced shortcutUpdates emitter, which later calls updateNougatShortcuts with the
 * collected package/user keys. Creation paths (Sesame data, a configuration activity's result, a
 * pin request) all end in a LocationSource, mostly produced through numbered dispatcher
 * transactions. Request code 5402 ties handleConfigResult to the result awaited in
 * createFromConfigActivity.
 */
package app.di

import app.ItemInfo
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.database.SQLException
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.os.UserHandle
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import app.di.ActivityInfoResolver
import app.di.SesameShortcutItem as SesameActionItem
import app.di.ShortcutRequest as LegacyShortcutInsert
import app.di.LoaderHolder as CrashHandlerHolder
import app.di.CoroutineScopeHolder as FolderStoreHolder
import dralalio.launcher.util.SwitchCaseException
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Holds no mutable fields of its own; all state lives in the injected stores, the DAO, the
 * dispatcher and the shortcutUpdates emitter, so callers can reach it from any coroutine launched
 * on scope.
 */
class NougatShortcutController(
    val scope: CoroutineScope,
    val appLifecycle: AppLifecycle,
    cacheStore: CacheStore,
    val userProvider: UserHandleHelper,
    val navigator: Navigator,
    val preferences: SharedPreferences,
    val folderPreferences: ActivityInfoResolver,
    val dispatcher: ModelApi,
    val shortcutDao: ShortcutDao,
    val sesameSource: DeviceInfo,
    val appState: AppRegistry,
    val appRegistry: ConfigPair,
    val editableShortcutFactory: EditableShortcutFactory,
    val optionBundle: OptionBundle,
    val workerPool: WorkerPool,
    val crashHandler: CrashHandler,
    val permissionChecker: PermissionChecker,
    val localeProvider: LocaleProvider,
    val creatorProvider: ClockProvider,
    val appRepository: AppRepository2,
    val pagePlacer: CrashHandlerHolder,
    val folderStore: FolderStoreHolder,
    broadcastSource: ImageLoader,
    batcherFactory: BackoffPolicyFactory,
) : ActivityInfoResolver.ShortcutChangeListener, FeedChangeListener, KoinComponent,
    ImageLoader.Listener, IconCache,
    CacheStore.Listener {

    // Changed nougat shortcut keys are collected and applied in batches.
    @Suppress("UNCHECKED_CAST")
    val shortcutUpdates = BackoffPolicyFactory.create(batcherFactory, 1000L, { set: Set<PackageUser> ->
        updateNougatShortcuts(set)
    }, 11) as DebouncedSetEmitter<PackageUser>

    /**
     * Listener registration runs after shortcutUpdates is initialised, so any callback that offers
     * keys to the emitter finds it ready.
     */
    init {
        navigator.addFeedChangeListener(this)
        broadcastSource.addListener(this)
        folderPreferences.addShortcutChangeListener(this)
        cacheStore.addListener(this)
        // The initial sync runs only where the build flag reports API 25, and it runs in the
        // background on scope, so construction does not wait for it.
        if (BuildFlags.isApi25) {
            scope.launch { ShortcutInitializer(this@NougatShortcutController)() }
        }
    }

    /**
     * Builds the full list from three sources, with legacy launcher items always included and
     * placed last.
     */
    override fun loadShortcuts(iconCache: IconCacheHandle): ArrayList<ItemInfo> {
        val legacyLauncher = folderPreferences.loadItems(iconCache)

        // With Sesame integration active, the result is DB shortcuts, then Sesame's recent
        // shortcuts, then the legacy items, in that order.
        if (sesameSource.isIntegrationActive) {
            val legacyInstalled = sesameSource.allRecentShortcuts
            // A database failure is logged and treated as no rows, so the other two sources are
            // still returned.
            val db = try {
                shortcutDao.getUnpinnedShortcutsOfOtherUsers(userProvider.getUserSerial(userProvider.currentUser))
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
                null
            }
            // Every DB row is wrapped with the same optionBundle payload and value, the same
            // wrapping used elsewhere for non-editable shortcuts.
            val dbCachedObjects: List<ItemInfo> =
                db?.map { LocationSource(it, optionBundle.payload, optionBundle.value) }
                    .orEmpty()

            val combined = dbCachedObjects + legacyInstalled + legacyLauncher
            return ArrayList(combined)
        } else {
            // Without shortcut host permission, pinned rows are not read at all, and only legacy
            // items come back.
            val dbCachedPinnedObjects: List<ItemInfo> = if (folderPreferences.hasShortcutHostPermission()) {
                val db = try {
                    shortcutDao.getPinned()
                } catch (e: SQLException) {
                    DatabaseLog.logError(e)
                    null
                }
                db?.map { LocationSource(it, optionBundle.payload, optionBundle.value) }.orEmpty()
            } else {
                emptyList()
            }
            return ArrayList(dbCachedPinnedObjects + legacyLauncher)
        }
    }

    /**
     * Starts the screen that produces a shortcut, and the result comes back under request code
     * 5402, the code createFromConfigActivity waits for.
     */
    fun handleConfigResult(caller: Activity, result: ConfigResult) {
        // A pinned result for a user other than the current one goes through the system-provided
        // IntentSender; every other case starts the component's ACTION_CREATE_SHORTCUT activity
        // directly.
        if (BuildFlags.isApi26 && result.info.userHandle != userProvider.currentUser &&
            result is ConfigResult.Pinned
        ) {
            val ib = result
            val sender = folderPreferences.createIntentSender(ib.handler)
            try {
                // A failure to send is reported as a missing activity and is not rethrown, so the
                // caller will then wait for a result that never arrives.
                caller.startIntentSenderForResult(sender, 5402, null, 0, 0, 0)
            } catch (e: IntentSender.SendIntentException) {
                DatabaseLog.reportMissingActivity(caller)
            }
        } else {
            val intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
                .setComponent(result.componentInfo.componentName)
            try {
                caller.startActivityForResult(intent, 5402)
            } catch (e: ActivityNotFoundException) {
                // A missing activity and a refused launch both become NougatShortcutOpException
                // code 1, with the original exception as cause.
                throw NougatShortcutOpException(1, null, e)
            } catch (e: SecurityException) {
                throw NougatShortcutOpException(1, null, e)
            }
        }
    }

    /**
     * Newly added shortcuts get pinned with the system; updated shortcuts that are pinned but not
     * persistable get unpinned if they still exist.
     */
    override fun onFeedChanged(
        layout: Feed,
        deleted: List<ItemInfo>,
        moved: List<ItemInfo>,
        added: Collection<ItemInfo>,
        updated: Collection<ItemInfo>,
        queueLaterCleanup: Boolean,
        isInto: Boolean,
    ) {
        // Events flagged for later cleanup are skipped entirely, so neither the added nor the
        // updated items are touched for that event.
        if (queueLaterCleanup) return

        if (added.isNotEmpty()) {
            for (it in added) {
                // Only LocationSource items that are not already locked are launched, so repeated
                // events for the same item do not queue extra lock work.
                if (it !is LocationSource) continue
                if (it.isLocked) continue
                scope.launch { setLocked(it, true) }
            }
        }
        if (updated.isNotEmpty()) {
            for (it in updated) {
                if (it !is LocationSource) continue
                // Only items that are still locked and no longer persistable are candidates for
                // unlocking.
                if (!it.isLocked) continue
                if (it.isPersistable()) continue
                scope.launch {
                    // The existence check runs on the IO dispatcher because it may query storage;
                    // the unlock itself then runs back on scope's dispatcher.
                    val exists = withContext(
                        Dispatchers.IO,
                        ShortcutExistenceCheck(this@NougatShortcutController, it)
                    )
                    // An unlock failure is reported and swallowed, so one failed item does not
                    // stop this coroutine from completing.
                    if (exists) {
                        try {
                            unlock(it)
                        } catch (e: NougatShortcutOpException) {
                            ErrorReporter.reportError(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the same object when the flag already matches; otherwise writes the flag in
     * transaction 14 and returns a freshly loaded copy, not the argument.
     */
    override suspend fun updatePersistable(shortcut: LocationSource, persistable: Boolean): LocationSource {
        if (shortcut.isPersistable() == persistable) return shortcut
        dispatcher.applyTransaction(14, ShortcutFlagUpdater(shortcut, persistable, this))
        // The reload runs after the transaction has finished, so the copy it returns reflects the
        // new flag.
        return withContext(Dispatchers.Default, ShortcutLoadAction(this, shortcut)) as LocationSource
    }

    /**
     * Unlocking is setLocked with false, so it is a no-op for an already unlocked shortcut and
     * below API 25 for type 0.
     */
    override suspend fun unlock(shortcut: LocationSource) {
        setLocked(shortcut, false)
    }

    /**
     * Prefers a shortcut that Sesame pins through the system; only when Sesame returns null is a
     * local record built from the config.
     */
    override suspend fun createShortcut(
        config: SesameShortcut,
        action: ShortcutAction?,
        sourceIconPack: PackageKey?,
    ): LocationSource {
        val validated = sesameSource.createPinnedShortcut(folderPreferences, config)
        // Fallback: transaction 13 builds a record from the Sesame config, the action and the icon
        // pack, then inserts it; an SQL error becomes code 1.
        if (validated == null) {
            return dispatcher.applyTransaction(13) {
                val creator = creatorProvider.build()
                try {
                    addShortcut(ShortcutCreator.createFromSesame(creator, config, sourceIconPack, action))
                } catch (e: java.sql.SQLException) {
                    throw ShortcutCreationException(1, null, e)
                }
            }
        } else {
            // Sesame pinned it, so the matching row is read on IO by package name, id and user
            // serial; no row means code 2 "Shortcut not found".
            return withContext(Dispatchers.IO) {
                val record = try {
                    shortcutDao.findShortcut(
                        validated.packageName,
                        validated.id,
                        validated.userSerial
                    )
                } catch (e: java.sql.SQLException) {
                    throw ShortcutCreationException(1, null, e)
                }
                if (record == null) {
                    throw ShortcutCreationException(2, "Shortcut not found", null)
                }
                val hffq = appRegistry
                // Rows from this path are wrapped with appRegistry's payload and context helper
                // rather than optionBundle.
                LocationSource(record, hffq.itemInfoPayload, hffq.contextHelperImpl)
            }
        }
    }

    /**
     * Opens the shortcut configuration activity for [result] and turns its answer into a shortcut.
     */
    suspend fun createFromConfigActivity(result: ConfigResult): LocationSource {
        // Needs a live activity to start the configuration screen; without one, fails with code 2
        // before anything is launched.
        val caller = appLifecycle.waitForActivity().get()
            ?: throw ShortcutCreationException(2, "no activity found", null)
        try {
            handleConfigResult(caller, result)
        } catch (e: NougatShortcutOpException) {
            throw ShortcutCreationException("config failed", e)
        }
        // Waits for the result posted under 5402; a null result (timed out or absent) fails with
        // code 2 "no result found".
        val activityResult = appLifecycle.awaitTimeout(5402)
            ?: throw ShortcutCreationException(2, "no result found", null)
        // -1 is Activity.RESULT_OK; any other code, or OK without data, ends as a user
        // cancellation with code 0.
        if (activityResult.resultCode == -1) {
            val data = activityResult.data
            if (data != null) {
                // On API 26 an attached LauncherApps.PinItemRequest takes priority; an extra of
                // another type or a missing extra falls through to the legacy insert.
                if (BuildFlags.isApi26) {
                    val parcelableExtra: Parcelable? =
                        data.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST")
                    val request = parcelableExtra as? LauncherApps.PinItemRequest
                    if (request != null) {
                        return acceptPinRequest(request)
                    }
                }
                // Legacy path: transaction 11 turns the returned intent data into a shortcut,
                // passing false as the second argument.
                return dispatcher.applyTransaction(11, LegacyShortcutInsert(data, false, this))
            }
        }
        throw UserCanceledShortcutCreationException(0)
    }

    /**
     * Turns any supported item into a stored shortcut and optionally places it in container.
     */
    override suspend fun createShortcutFor(item: ItemInfo, container: Feed?): LocationSource {
        // An existing LocationSource is reused as is; each other supported type goes through its
        // own creation path, and any other type throws SwitchCaseException with the item's text.
        val shortcut = when (item) {
            is LocationSource -> item
            is CachedShortcut -> createShortcut(item.shortcut, null, null)
            is SesameActionItem -> createShortcut(item.shortcut, item.action)
            is ConfigResult -> createFromConfigActivity(item)
            else -> throw SwitchCaseException(item.toString())
        }
        // Placement happens only after creation succeeded; a null container leaves the shortcut
        // unplaced.
        container?.add(shortcut)
        return shortcut
    }

    /** Whether the system lets the launcher read and pin the apps' shortcuts (ShortcutInitializer asks before a sync). */
    fun isSupported(): Boolean = folderPreferences.hasShortcutHostPermission()

    /**
     * Same check as isSupported: pinning needs the same shortcut host permission.
     */
    override fun isPinningSupported(): Boolean {
        return folderPreferences.hasShortcutHostPermission()
    }

    /**
     * The package name and user form the AppKey that, together with the id, identifies the
     * shortcut to launch; bounds and options are passed through unchanged.
     */
    override fun startShortcut(
        packageName: String,
        shortcutId: String,
        sourceBounds: Rect?,
        options: Bundle?,
        user: UserHandle,
    ) {
        folderPreferences.launchShortcut(AppKey(packageName, user), shortcutId, sourceBounds, options)
    }

    /**
     * Creates an empty folder in transaction 12, then places it on the first page unless an active
     * screen is visible.
     */
    override suspend fun createFolder(): LocationSource? {
        // The transaction returns the inserted folder (or null) and whether placement should be
        // skipped, computed inside the same transaction.
        val (folder, skipPlacement) = dispatcher.applyTransaction(12) {
            val creator = creatorProvider.build()
            val context = creator.context
            val name = context.getString(R.string.pop_up_folder_default_name)
            val prefs = creator.pref
            // The counter is read before it is incremented, so the first folder uses count 0, and
            // the increment is written with apply, so it is not synchronous.
            val count = prefs.getInt("dralalio.launcher.key.CREATED_FOLDER_COUNT", 0)
            val editor = prefs.edit()
            editor.putInt("dralalio.launcher.key.CREATED_FOLDER_COUNT", count + 1)
            editor.apply()
            // New folders cycle through the folder color variants.
            val colors = listOf(
                R.color.folder_color_variant_a,
                R.color.folder_color_variant_b,
                R.color.folder_color_variant_c
            )
            // Colours cycle by count modulo three; for example, count 4 gives 4 % 3 = 1, so
            // variant b.
            val color = ContextCompat.getColor(context, colors[count % colors.size])
            val userSerial = userProvider.getUserSerial(userProvider.currentUser)
            val sortKey = creator.labelFormatter.format(name, true)
            val now = System.currentTimeMillis()
            // Folder record for the current user, with the default name and a sort key from
            // labelFormatter; the colour is set before resolveIcon runs.
            val record = ShortcutRecord(
                0, "", "", userSerial, "", "", "", name, null, sortKey, 2, null,
                now, 3, 0, 0, 0, null, null, 0, null
            )
            record.iconColor = color
            creator.resolveIcon(record)
            val created = try {
                // An insert failure is logged and yields null; the folder counter has already been
                // incremented by then.
                addShortcut(record)
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
                null
            }
            val screen = folderStore.getActiveScreen()
            // Placement is skipped when there is an active screen that is not hidden; a null
            // screen or a hidden one means the folder gets placed on a page.
            val skip = screen != null && !screen.isHidden()
            Pair(created, skip)
        }
        // A failed insert returns null without touching pages.
        if (folder == null) return null
        if (skipPlacement) return folder

        // With no pages at all, the folder is returned without being placed.
        val page = appRepository.getPages().firstOrNull() ?: return folder
        pagePlacer.addToPage(folder, page, true)
        // After addToPage, the folder is saved on the Default dispatcher, and the saved copy is
        // returned instead of the local one.
        return withContext(Dispatchers.Default, ShortcutSaveAction(this, folder)) as LocationSource?
    }

    /**
     * Does not update anything now; the keys go to the debounced emitter, which merges repeated
     * offers before updateNougatShortcuts runs.
     */
    override fun onNougatShortcutsChanged(set: Set<PackageUser>) {
        Timber.d("onNougatShortcutsChanged: %s", set)
        shortcutUpdates.offer(set)
    }

    /**
     * Children are the item's own shortcuts, if any, followed by the items of its feed, resolved
     * through the dispatcher.
     */
    override suspend fun loadChildren(item: ItemInfo): List<ItemInfo> {
        // For an app, 0x1000 (4096) in flags suppresses its shortcuts, and loading otherwise runs
        // on IO with non-editable results.
        if (item is AppShortcutItem) {
            // Apps with this flag set get no shortcuts of their own.
            val shortcuts: List<ItemInfo> = if ((item.flags and 0x1000) == 4096) {
                emptyList()
            } else {
                withContext(Dispatchers.IO) {
                    loadShortcutsForApp(item, false)
                }
            }
            // A missing feed contributes no children, so an app with no feed yields only its
            // shortcuts.
            val container = navigator.getFeed(item, false)
            val children = container?.items?.let { feed -> dispatcher.resolveItems(feed.map { it.key }, false) } ?: emptyList()
            return shortcuts + children
        }
        // Shortcuts and folders have only feed children.
        if (item is LocationSource || item.isFolder()) {
            val container = navigator.getFeed(item, false)
            return container?.items?.let { feed -> dispatcher.resolveItems(feed.map { it.key }, false) } ?: emptyList()
        }
        // A Sesame shortcut's children are its sms, email and call actions, each wrapped as an
        // action item; other categories are dropped.
        if (item is CachedShortcut) {
            val shortcut = item.shortcut
            return shortcut.actions
                .filter { it.category == "sms" || it.category == "email" || it.category == "call" }
                .map { SesameActionItem(shortcut, it, workerPool.descriptor, workerPool.iconLoader) }
        }
        return emptyList()
    }

    /**
     * Reruns the initial sync each time the launcher reports ready, on API 25 only.
     */
    override fun onDefaultLauncherChanged(ready: Boolean, changed: Boolean) {
        if (ready && BuildFlags.isApi25) {
            scope.launch { ShortcutInitializer(this@NougatShortcutController)() }
        }
    }

    override fun onReceive(intent: Intent, action: String) {
        // Only the legacy INSTALL_SHORTCUT broadcast is handled; its intent is processed in a
        // coroutine, so onReceive returns at once.
        if (action != "com.android.launcher.action.INSTALL_SHORTCUT") return
        scope.launch { ShortcutLauncher(this@NougatShortcutController, intent).launch() }
    }

    /**
     * Loads an app activity's shortcuts either from the Sesame-backed cache or from the visible DB
     * rows, with editable choosing EditableShortcut over LocationSource.
     */
    override fun loadShortcutsForApp(app: AppShortcutItem, editable: Boolean, skipCache: Boolean): List<ItemInfo> {
        val componentKey = app.componentInfo
        val userSerial = userProvider.getUserSerial(componentKey.user)
        // The cache is used only when Sesame integration is active, skipCache is false, the app
        // state is active and the user's profile is not in quiet mode.
        val useCache = sesameSource.isIntegrationActive && !skipCache && appState.isActive() &&
            !userProvider.isQuietModeEnabled(componentKey.user)
        var shortcuts: List<ItemInfo> = emptyList()
        // Cached path: any DB error is reported and leaves the list empty, and Sesame's recent
        // shortcuts are still returned.
        if (useCache) {
            try {
                val records = shortcutDao.getActivityShortcuts(
                    componentKey.packageName,
                    componentKey.className,
                    userSerial
                )
                shortcuts = records.map { record ->
                    if (editable) {
                        EditableShortcut(
                            record,
                            editableShortcutFactory.descriptor,
                            editableShortcutFactory.iconLoader,
                            editableShortcutFactory.folderPreferences
                        )
                    } else {
                        LocationSource(record, optionBundle.payload, optionBundle.value)
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
            }
            // Sesame's recent shortcuts come first, followed by the DB rows, when there are any.
            var result: List<ItemInfo> = sesameSource.getRecentShortcutsFor(componentKey.component)
            if (shortcuts.isNotEmpty()) {
                result = result + shortcuts
            }
            // The cached path returns here, so the five-item limit below applies only to the
            // uncached rows.
            return result
        } else {
            // Uncached path: any exception while reading or wrapping is reported and leaves an
            // empty list.
            try {
                var records = shortcutDao.getVisibleForComponent(
                    componentKey.packageName,
                    componentKey.className,
                    userSerial
                )
                // Keep at most five shortcuts; up to three flagged ones may replace the last unflagged ones.
                if (records.size > 5) {
                    // Trace with U1..U5 unflagged, then flagged F6..F9: F6 removes index 4 (U5),
                    // F7 removes index 3 (U4), F8 removes index 2 (U3), and F9 is skipped because
                    // the count is already 3.
                    val limited = ArrayList<ShortcutRecord>(5)
                    val size = records.size
                    var flaggedCount = 0
                    for (i in 0 until size) {
                        val record = records[i]
                        val limitedSize = limited.size
                        // 0x10 (16) marks a flagged record; flaggedCount also counts flagged
                        // records among the first five kept.
                        val isFlagged = (record.flags and 0x10) == 16
                        // The first five records are always kept, in order.
                        if (limitedSize < 5) {
                            limited.add(record)
                            if (isFlagged) {
                                flaggedCount++
                            }
                        } else if (isFlagged && flaggedCount < 3) {
                            // The count is raised before removal, so each further flagged record
                            // removes one slot nearer the front: index 5 - flaggedCount.
                            flaggedCount++
                            limited.removeAt(limitedSize - flaggedCount)
                            limited.add(record)
                        }
                    }
                    // The list never grows past five, because each replacement removes one record
                    // before adding one.
                    records = limited
                }
                // The wrapping here matches the cached path, so callers get the same item types
                // from both branches.
                shortcuts = records.map { record ->
                    if (editable) {
                        EditableShortcut(
                            record,
                            editableShortcutFactory.descriptor,
                            editableShortcutFactory.iconLoader,
                            editableShortcutFactory.folderPreferences
                        )
                    } else {
                        LocationSource(record, optionBundle.payload, optionBundle.value)
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
            }
            return shortcuts
        }
    }

    /**
     * The pinned result is made persistable before it is placed, so the container receives the
     * reloaded copy from updatePersistable.
     */
    override suspend fun createFromPinRequest(
        request: LauncherApps.PinItemRequest,
        container: Feed?,
    ): LocationSource {
        // the user asked for it, so the launcher keeps it pinned (0x200: a feed takes only kept shortcuts)
        val shortcut = updatePersistable(acceptPinRequest(request), true)
        // A null container leaves the shortcut created and persistable but unplaced.
        container?.add(shortcut)
        return shortcut
    }

    /**
     * Mirrors the lock branch of onFeedChanged for cache updates: a persistable shortcut that is
     * not yet locked gets pinned with the system.
     */
    override fun onItemsChanged(
        all: Set<ItemInfo>,
        updated: Set<ItemInfo>,
        removed: Set<ItemInfo>,
    ) {
        // Only the updated set matters; all and removed are not read.
        if (updated.isEmpty()) return
        for (it in updated) {
            if (it !is LocationSource) continue
            // Each matching item is locked in its own coroutine, so a slow pin does not hold up
            // the loop.
            if (it.isPersistable() && !it.isLocked) {
                scope.launch { setLocked(it, true) }
            }
        }
    }

    /**
     * Builds a ShortcutUpdater for the given package/user keys, with its collaborators taken from
     * localeProvider; it is called both by the debounced emitter and directly by setLocked.
     */
    fun updateNougatShortcuts(set: Set<PackageUser>) {
        Timber.d("updating nougat shortcuts: $set")
        val deps = localeProvider
        // The first two constructor arguments are the fixed values true and false on every call.
        ShortcutUpdater(
            true, false, set, deps.appsSource,
            deps.shortcutStore, deps.iconStore, deps.itemModel, deps.userStore,
            deps.callbacks
        )
    }

    /**
     * Accepts a pin request and waits up to ten seconds for the pinned shortcut to show up.
     */
    suspend fun acceptPinRequest(request: LauncherApps.PinItemRequest): LocationSource {
        // Only valid requests of type 1, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT, are
        // handled; anything else fails with code 2 and a message that carries both values.
        if (!request.isValid || request.requestType != 1) {
            val message = "Invalid pin item request: Type: " + request.requestType + ", isValid: " +
                request.isValid
            throw ShortcutCreationException(2, message, null)
        }
        // A request without ShortcutInfo cannot be matched, so it fails with code 2 before
        // anything is accepted.
        val info = request.shortcutInfo
            ?: throw ShortcutCreationException(2, "Pin item request doesn't have shortcut", null)
        // The package and user of the request form the key the matcher uses to recognise the new
        // shortcut.
        val key = AppKey(info.`package`, info.userHandle)
        // A null result from the ten-second window (10000 ms) becomes a "timeout" failure below.
        val shortcut = withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<LocationSource> { continuation ->
                val matcher = PinnedShortcutMatcher(this@NougatShortcutController, continuation, info, key)
                // The cancellation handler gets the matcher, so a timeout or an outer cancellation
                // reaches ShortcutErrorHandler with the listener that was added.
                continuation.invokeOnCancellation(ShortcutErrorHandler(this@NougatShortcutController, matcher))
                // The matcher is registered before the request is accepted, so the resulting model
                // change cannot arrive unobserved.
                dispatcher.addListener(matcher)
                // Pending batched updates are flushed right before acceptance, so they are applied
                // now instead of after the debounce delay.
                shortcutUpdates.flush()
                // accept returning false throws a user cancellation out of the suspending block,
                // ending the wait at once.
                if (!request.accept()) {
                    throw UserCanceledShortcutCreationException(0)
                }
            }
        }
        // The shortcut delivered through the continuation is returned; only a timeout reaches the
        // exception.
        return shortcut ?: throw ShortcutCreationException(2, "timeout", null)
    }

    /**
     * Locking means pinning with the system (type 0) or, for other types, only the unlocking
     * direction.
     */
    suspend fun setLocked(shortcut: LocationSource, locked: Boolean) {
        // Already in the requested state means nothing is written and no update is triggered.
        if (shortcut.isLocked == locked) return
        // For non-zero types, only unlocking is allowed: require throws IllegalArgumentException
        // when locked is true, and otherwise transaction 10 disables the shortcut.
        if (shortcut.type != 0) {
            require(!locked)
            dispatcher.applyTransaction(10, ShortcutDisableAction(shortcut))
            return
        }
        // Type 0 shortcuts are left unchanged below API 25, because pinning needs the system
        // shortcut API.
        if (!BuildFlags.isApi25) return
        val key = shortcut.itemType
        // The system call runs on IO, using the shortcut's itemType as the app key and its
        // shortcutId.
        withContext(Dispatchers.IO) {
            folderPreferences.setPinned(key, shortcut.shortcutId, locked)
        }
        // This refresh for the one package/user runs right away, not through the debounced
        // emitter.
        updateNougatShortcuts(
            Collections.singleton(
                PackageUser(key.packageName, userProvider.getUserSerial(key.user))
            )
        )
    }

    /**
     * Outdated-state changes need no action here.
     */
    override fun onOutdatedChanged() {}

    /**
     * The companion object is empty.
     */
    companion object
}
