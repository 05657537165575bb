/*
 * A notification listener service that mirrors the system's posted notifications into a
 * NotificationRegistry keyed by app and user, and tells a MediaSessionTracker about each post and
 * removal. A NotificationBatcher can take posts instead of the registry. System callbacks run
 * their work inline when BuildFlags.isAtLeastN and are otherwise posted to mainHandler, so the
 * registry, the cached ranking map, the shared Ranking and the batcher are all reached through the
 * same paths. Connecting publishes a weak instance, reloads active notifications and hands the
 * registry to the static batchCallback; disconnecting clears all of them. Batching is re-evaluated
 * after preference, permission and feed changes.
 */
package dralalio.launcher.notification

import android.Manifest
import android.app.Activity
import android.content.SharedPreferences
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.di.AppKey
import app.di.NotificationItem
import app.di.NotificationSettings
import app.di.PermissionChecker
import dralalio.launcher.core.LauncherApplication
import app.di.NotificationBatcher
import app.di.BuildFlags
import app.ItemInfo as SessionItem
import app.di.FeedChangeListener as SessionListener
import app.di.Feed as UserSession
import app.di.ErrorReporter
import app.di.currentSession
import app.di.isActive
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Also acts as the listener for media session, preference, permission and feed changes; each of
 * those callbacks ends in either summaryManager() or updateBatching().
 */
class NotificationListener : NotificationListenerService(),
    MediaSessionManager.OnActiveSessionsChangedListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    PermissionChecker.PermissionListener,
    SessionListener,
    KoinComponent {

    /**
     * Set through the companion before the listener connects: at connect it first receives the
     * registry, then becomes both the registry's listener and the media tracker's callback.
     */
    interface BatchCallback : NotificationRegistry.NotificationRegistryListener,
        MediaSessionTracker.Callback {

        fun onRegistryAttached(registry: NotificationRegistry)
    }

    companion object {

        /**
         * Set in setupOnListenerConnected and cleared on disconnect and in teardown, so
         * getInstance() returns null whenever the listener is not connected.
         */
        @JvmField
        var instance: WeakReference<NotificationListener>? = null

        fun getInstance(): NotificationListener? = instance?.get()

        /**
         * Read only at connect and on ranking updates, so a callback assigned after connecting is
         * not attached until the next connect, although it still triggers ranking refreshes.
         */
        @JvmField
        var batchCallback: BatchCallback? = null

        /**
         * Looks up the item for a system notification in the queue of its package and user;
         * returns null when that app has no queue or no entry matches.
         */
        @JvmStatic
        fun findBatchedNotification(
            listener: NotificationListener,
            statusBarNotification: StatusBarNotification
        ): NotificationItem? {
            val key = AppKey(
                statusBarNotification.packageName,
                statusBarNotification.user
            )
            val queue = listener.notificationGroups.getNotification(key) ?: return null
            // The int hash is compared first as a cheap filter, and the full key string is still
            // compared because different keys can share a hash.
            val targetHash = statusBarNotification.key.hashCode()
            val targetKey = statusBarNotification.key

            for (item in queue.queue) {
                if (item.keyHash == targetHash && item.key == targetKey) {
                    return item
                }
            }
            return null
        }
    }

    /**
     * Created on first use; recordRemoval launches its save jobs here.
     */
    val coroutineScope: Lazy<CoroutineScope> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, CoroutineScopeInitializer(this))

    val mainHandler = Handler(Looper.getMainLooper())
    val notificationGroups = NotificationRegistry()
    val batchConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BatchingConfigInitializer(this))
    val preferences = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PreferencesInitializer(this))
    val lazyTokenProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TokenProviderInitializer(this))
    val observerRegistry = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SessionRepositoryInitializer(this))
    val lazyCache = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CacheInitializer(this))
    val lazyClock = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ClockInitializer(this))
    val remoteConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, RemoteConfigInitializer(this))
    val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsInitializer(this))
    val permissions = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PermissionManagerInitializer(this))
    val enabled = true
    var connected = false
    /**
     * The latest map from the system; processNotification falls back to it when a callback passes
     * no map.
     */
    var rankingMap: RankingMap? = null
    /**
     * A single Ranking that each getRanking call fills in place, so its contents only hold until
     * the next lookup.
     */
    val ranking = Ranking()
    /**
     * Set when a new ranking map arrives and cleared only after applyPendingRankingUpdates has run
     * over it.
     */
    var rankingDirty = false
    var userSession: UserSession? = null
    var summaryManager: MediaSessionTracker? = null
    var batchRunner: NotificationBatcher? = null

    // region Lifecycle

    override fun onCreate() {
        super.onCreate()

        // The work runs inline when BuildFlags.isAtLeastN and is posted to the main looper
        // otherwise; the other lifecycle and notification callbacks below use the same split.
        if (BuildFlags.isAtLeastN) {
            setupOnCreate()
        } else {
            mainHandler.post { setupOnCreate() }
        }
    }

    fun setupOnCreate() {
        // The application is initialized before any of the lazy dependencies below are read.
        LauncherApplication.Starter.initialize(applicationContext)
        preferences.value.registerOnSharedPreferenceChangeListener(this)
        // Must exist before any summaryManager() call, which asserts it is non-null.
        summaryManager = MediaSessionTracker(this, mainHandler)

        val observers = observerRegistry.value
        observers.addFeedChangeListener(this)
        // The session captured here is the only one whose feed changes trigger updateBatching, and
        // updateBatching requires it to be non-null.
        userSession = observers.currentSession()

        permissions.value.addListener(this)
    }

    override fun onDestroy() {
        // Unbinding is requested only when the listener is connected, and a RuntimeException from
        // it is ignored so destruction continues.
        if (BuildFlags.isAtLeastN && connected) {
            try {
                requestUnbind()
            } catch (ignored: RuntimeException) {
            }
        }
        super.onDestroy()
        if (BuildFlags.isAtLeastN) {
            teardown()
        } else {
            mainHandler.post { teardown() }
        }
    }

    fun teardown() {
        preferences.value.unregisterOnSharedPreferenceChangeListener(this)
        // Any running batcher is stopped with false here, whereas updateBatching stops it with
        // true.
        batchRunner?.stop(false)
        batchRunner = null
        observerRegistry.value.removeFeedChangeListener(this)
        permissions.value.removeListener(this)
        instance = null
    }

    override fun onListenerConnected() {
        super.onListenerConnected()

        if (BuildFlags.isAtLeastN) {
            setupOnListenerConnected()
        } else {
            mainHandler.post { setupOnListenerConnected() }
        }
    }

    fun setupOnListenerConnected() {
        instance = WeakReference(this)
        connected = true
        // Media sessions are registered before notifications are loaded, so the tracker can
        // receive the onNotificationChanged calls made during the load.
        summaryManager().registerSessionListener()
        loadActiveNotifications()

        // Everything in this block is skipped when no batchCallback has been set.
        batchCallback?.let { cb ->
            cb.onRegistryAttached(notificationGroups)
            notificationGroups.setListener(cb)

            summaryManager().let { mgr ->
                mgr.callback = cb
                // callbackMissing is set when media changed while no callback was attached; the
                // current media is replayed once, and the flag is then cleared.
                if (mgr.callbackMissing) {
                    cb.onMediaChanged(mgr.currentMedia)
                    mgr.callbackMissing = false
                }
            }

            // Ranking maps that arrived while no callback was set are applied now.
            applyPendingRankingUpdates()
        }

        // false marks this as a non-dynamic check, so enabling or disabling the batcher here is
        // not tracked.
        updateBatching(false)
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()

        if (BuildFlags.isAtLeastN) {
            setupOnListenerDisconnected()
        } else {
            mainHandler.post { setupOnListenerDisconnected() }
        }
    }

    fun setupOnListenerDisconnected() {
        instance = null
        connected = false
        // Every queued item is dropped; the next connect rebuilds them through
        // loadActiveNotifications.
        notificationGroups.clear()

        summaryManager().let { mgr ->
            mgr.sessionManager?.removeOnActiveSessionsChangedListener(mgr.notificationListener)
            mgr.notif = null
            mgr.updateMedia(null)
            mgr.controllers = emptyList()
        }
    }

    // endregion

    // region Permission callback

    override fun onPermissionResult(activity: Activity, permission: String, granted: Boolean) {
        // Only API 33 and above needs the post-notifications permission, so results on older
        // versions are ignored.
        if (!BuildFlags.isAtLeastApi33) return
        if (permission == Manifest.permission.POST_NOTIFICATIONS) {
            updateBatching(false)
        }
    }

    // endregion

    // region Session callbacks

    override fun onFeedChanged(
        session: UserSession,
        newItems: List<SessionItem>,
        oldItems: List<SessionItem>,
        addedItems: Collection<SessionItem>,
        removedItems: Collection<SessionItem>,
        reloaded: Boolean,
        silent: Boolean
    ) {
        // Only feed changes of the session captured in setupOnCreate are counted, and silent
        // changes are skipped.
        if (session == userSession && !silent) {
            updateBatching(true)
        }
    }

    override fun onItemsChanged(
        added: Set<SessionItem>,
        removed: Set<SessionItem>,
        changed: Set<SessionItem>
    ) {
    }

    // endregion

    // region SharedPreferences callback

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the two batching preferences cause a re-check; every other key is ignored.
        if (key == "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED" ||
            key == "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS"
        ) {
            updateBatching(true)
        }
    }

    // endregion

    // region NotificationListener overrides

    override fun onNotificationPosted(statusBarNotification: StatusBarNotification?) {
        // A null map makes processNotification use the cached rankingMap.
        onNotificationPosted(statusBarNotification, null)
    }

    override fun onNotificationPosted(
        statusBarNotification: StatusBarNotification?,
        rankingMap: RankingMap?
    ) {
        // A null notification is dropped before any thread hop.
        if (statusBarNotification == null) return

        if (BuildFlags.isAtLeastN) {
            processNotification(statusBarNotification, rankingMap)
        } else {
            mainHandler.post { processNotification(statusBarNotification, rankingMap) }
        }
    }

    override fun onNotificationRankingUpdate(rankingMap: RankingMap?) {
        super.onNotificationRankingUpdate(rankingMap)
        // A null map leaves both the cache and the dirty flag untouched.
        if (rankingMap == null) return

        if (BuildFlags.isAtLeastN) {
            this.rankingMap = rankingMap
            rankingDirty = true
            // Without a callback the map stays pending until setupOnListenerConnected applies it.
            if (batchCallback != null) {
                applyPendingRankingUpdates()
            }
        } else {
            mainHandler.post {
                this.rankingMap = rankingMap
                rankingDirty = true
                if (batchCallback != null) {
                    applyPendingRankingUpdates()
                }
            }
        }
    }

    override fun onNotificationRemoved(statusBarNotification: StatusBarNotification?) {
        // Without a reason no dismissal is recorded; the item is only taken out of its queue and
        // the tracker is notified.
        handleNotificationRemoved(statusBarNotification, null)
    }

    override fun onNotificationRemoved(
        statusBarNotification: StatusBarNotification?,
        rankingMap: RankingMap?
    ) {
        // The ranking map is not used by removal handling, so it is dropped here.
        handleNotificationRemoved(statusBarNotification, null)
    }

    override fun onNotificationRemoved(
        statusBarNotification: StatusBarNotification?,
        rankingMap: RankingMap?,
        reason: Int
    ) {
        handleNotificationRemoved(statusBarNotification, reason)
    }

    // endregion

    // region MediaSession callback

    override fun onActiveSessionsChanged(mediaControllers: List<MediaController>?) {
        if (BuildFlags.isAtLeastN) {
            // A null controller list is treated as empty, so the tracker always gets a list.
            summaryManager().onSessionsChanged(mediaControllers ?: emptyList())
        } else {
            mainHandler.post {
                summaryManager().onSessionsChanged(mediaControllers ?: emptyList())
            }
        }
    }

    // endregion

    // region Private methods

    fun processNotification(
        statusBarNotification: StatusBarNotification,
        rankingMap: RankingMap?
    ) {
        if (rankingMap != null) {
            this.rankingMap = rankingMap
        }

        val map = this.rankingMap
        // Notifications with no ranking entry, or arriving before any map is known, are dropped
        // without being queued.
        if (map == null || !map.getRanking(statusBarNotification.key, ranking)) {
            return
        }

        NotificationSettings(statusBarNotification, ranking).let { info ->
            NotificationItem(applicationContext, statusBarNotification, info, false, 24).let { batched ->
                if (connected) {
                    enqueueNotification(batched)
                }
            }
        }
    }

    fun enqueueNotification(statusBarNotification: NotificationItem) {
        if (!enabled) return
        // A batcher that intercepts the item takes it over completely: neither the registry nor
        // the tracker hears of it.
        batchRunner?.let {
            if (it.intercept(statusBarNotification)) return
        }
        notificationGroups.postNotification(statusBarNotification)
        summaryManager().onNotificationChanged(statusBarNotification, true)
    }

    fun handleNotificationRemoved(statusBarNotification: StatusBarNotification?, reason: Int?) {
        // Removal is checked against connected after the thread hop, so a removal that arrives
        // after a disconnect does nothing.
        statusBarNotification ?: return

        if (BuildFlags.isAtLeastN) {
            if (connected) {
                findBatchedNotification(this, statusBarNotification)?.let { existing ->
                    removeNotification(existing, reason)
                }
            }
        } else {
            mainHandler.post {
                if (connected) {
                    findBatchedNotification(this, statusBarNotification)?.let { existing ->
                        removeNotification(existing, reason)
                    }
                }
            }
        }
    }

    fun removeNotification(statusBarNotification: NotificationItem, reason: Int?) {
        if (!enabled) return

        // A null reason skips recording. For example, reason 7 is kept as 7, while reason 4 or 14
        // is recorded as 0.
        reason?.let {
            // Only these removal reasons are kept; any other reason is recorded as 0
            val reasonKey = when (it) {
                1 -> 1
                2 -> 2
                3 -> 3
                7 -> 7
                8 -> 8
                9 -> 9
                10 -> 10
                11 -> 11
                12 -> 12
                13 -> 13
                15 -> 15
                16 -> 16
                17 -> 17
                18 -> 18
                19 -> 19
                else -> 0
            }
            recordRemoval(statusBarNotification, reasonKey)
        }

        // The dispatch is scheduled only when the item was actually in its app's queue.
        notificationGroups.entries[statusBarNotification.appKey]?.let { queue ->
            if (queue.queue.remove(statusBarNotification)) {
                queue.scheduleDispatch()
            }
        }

        // The tracker is told of the removal even when the item was not queued.
        summaryManager().onNotificationChanged(statusBarNotification, false)
    }

    // Returns the group summary when the given entry is the only non-summary notification of its group
    fun findSummaryForLastChild(entry: NotificationItem): NotificationItem? {
        // For example, with a queue [A(g1), S(g1, foreground service), B(g2)] and entry A, S is
        // returned; adding C(g1) makes it null. A queue of one entry, or a group with no
        // foreground-service item, also gives null.
        val group = notificationGroups.getNotification(entry.appKey)
        if (group != null) {
            val entries = group.queue
            if (entries.size != 1) {
                var summary: NotificationItem? = null
                for (other in entries) {
                    if (entry.group == other.group) {
                        // Foreground-service items in the same group are summary candidates, and
                        // only the first one found is kept.
                        if (other.isForegroundService) {
                            if (summary == null) {
                                summary = other
                            }
                            continue
                        }
                        if (entry != other) {
                            return null
                        }
                    }
                }
                return summary
            }
        }
        return null
    }

    fun recordRemoval(statusBarNotification: NotificationItem, reason: Int) {
        // Only the first dismissal sets the code and time; later calls keep them but still launch
        // another save.
        if (statusBarNotification.dismissCode == null) {
            statusBarNotification.dismissCode = reason
            statusBarNotification.dismissTime = System.currentTimeMillis()
        }

        coroutineScope.value.launch(block = NotificationSaveContinuation(statusBarNotification, this))
    }

    fun loadActiveNotifications() {
        // The registry is cleared before the enabled check, so it ends up empty even if loading is
        // skipped.
        notificationGroups.clear()
        if (!enabled) return

        // SecurityException and OutOfMemoryError end the load silently; any other exception is
        // reported before the load is abandoned.
        val statusBarNotifications = try {
            activeNotifications
        } catch (e: SecurityException) {
            null
        } catch (e: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
            null
        } ?: return

        // All active notifications are ranked against this one map snapshot, which also becomes
        // the cached rankingMap.
        val rankingMap = currentRanking
        statusBarNotifications.forEach { notification ->
            processNotification(notification, rankingMap)
        }
    }

    // Filters a snapshot of the group off the main thread, then re-posts the entries that are still present
    suspend fun refilterGroup(groupKey: AppKey) {
        val entries = notificationGroups.getNotification(groupKey)?.queue ?: return
        // The filter runs on Dispatchers.Default over a copy, so changes to the live queue during
        // filtering do not affect it.
        val snapshot = ArrayList(entries)
        val filtered = withContext(Dispatchers.Default, NotificationFilterContinuation(snapshot))
        if (filtered.isEmpty()) return

        // The group is looked up again after the suspension, and only filtered entries still in
        // the live queue are re-posted.
        val current = notificationGroups.getNotification(groupKey)?.queue ?: return
        if (!enabled) return
        for (entry in filtered) {
            if (current.contains(entry)) {
                notificationGroups.postNotification(entry)
                summaryManager().onNotificationChanged(entry, true)
            }
        }
    }

    fun applyPendingRankingUpdates() {
        if (!rankingDirty || !enabled) return
        val map = rankingMap ?: return

        val updates = mutableListOf<NotificationItem>()
        // Changed items are only collected here and are posted after the walk, because posting can
        // change the queues being iterated.
        notificationGroups.entries.values.forEach { queue ->
            queue.queue.forEach { item ->
                if (map.getRanking(item.key, ranking)) {
                    val newInfo = NotificationSettings(item.statusBarNotification, ranking)
                    // An item gets a replacement only when its stored channel settings differ from
                    // the ones rebuilt from the new ranking.
                    if (item.channel != newInfo) {
                        updates.add(NotificationItem(item, newInfo, null, 4))
                    }
                }
            }
        }

        updates.forEach { enqueueNotification(it) }
        // The flag is cleared even when the batcher intercepts some of the replacement items.
        rankingDirty = false
    }

    fun updateBatching(isDynamic: Boolean) {
        // Below API 26 the batcher is never created or stopped.
        if (!BuildFlags.isAtLeastO) return

        var isEnabled = preferences.value.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false)

        // Comparing with == false means the remote flag blocks batching only when it is explicitly
        // false; a missing value lets it continue.
        if (isEnabled && remoteConfig.value.getBoolean("allow_notification_summary") == false) {
            isEnabled = false
        }

        if (isEnabled && BuildFlags.isAtLeastApi33) {
            // On API 33 and above, batching also needs the post-notifications permission to be
            // granted.
            if (!permissions.value.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                isEnabled = false
            }
        }

        if (isEnabled) {
            val batchSilent = preferences.value.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false)
            // This needs userSession set by setupOnCreate. Batching stays on if silent batching is
            // chosen or the session is active; for example, false and inactive turns it off.
            val sessionActive = userSession!!.isActive()
            isEnabled = batchSilent || sessionActive
        }

        val trackerProvider = analytics

        if (isEnabled) {
            // An existing runner is kept as it is, so configuration changes only take effect once
            // a new runner is created after a stop.
            if (batchRunner == null) {
                val config = batchConfig.value
                batchRunner = NotificationBatcher(
                    this,
                    isDynamic,
                    config.delayAfterDefaultSound,
                    config.delayAfterRedactedContent,
                    config.delayAfterSingleNotification,
                    config.trackFrequency,
                    config.disableWhenDefaultSoundPlayed,
                    config.processNotifications,
                    config.notificationGroups,
                    config.template,
                    config.summaryOptions,
                    config.lazy
                )

                // Only dynamic changes, which come from feed or preference callbacks, are sent to
                // analytics.
                if (isDynamic) {
                    trackerProvider.value.track("notification_summary_enabled")
                }
            }
        } else {
            batchRunner?.let { runner ->
                runner.stop(true)

                if (isDynamic) {
                    trackerProvider.value.track("notification_summary_disabled")
                }

                batchRunner = null
            }
        }
    }

    /**
     * This throws if called before setupOnCreate has created the tracker.
     */
    fun summaryManager(): MediaSessionTracker = summaryManager!!

    // endregion
}
