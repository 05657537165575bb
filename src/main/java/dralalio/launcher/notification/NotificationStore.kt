/*
 * Bridges the launcher's notification-dot setting and the running NotificationListener service to
 * the launcher's registered controller listeners. A stored boolean preference drives `enabled`,
 * and preference changes recompute it, re-check readiness and replay every existing registry entry
 * to listeners. onStart attaches this object as the listener's batch, registry and media-summary
 * callback, and onStop detaches all three. Lookups, dismissals and media-controller handling go
 * through `NotificationListener.getInstance()` and degrade to null, false or a reported error when
 * no instance exists.
 */
package dralalio.launcher.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.session.MediaController
import android.provider.Settings
import android.view.View
import app.di.ActivityLauncher
import app.di.AppInfo
import app.di.AppKey
import app.di.AppLifecycle
import app.di.AppRestarter
import app.di.AppShortcutItem
import app.di.BuildFlags
import app.di.ControllerCallback
import app.Dispatcher2
import app.di.ErrorReporter
import app.ItemInfo
import app.di.ListenerInfo
import app.di.NotificationItem
import app.di.PreferenceUtils
import app.di.PromptSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationStore(
    val context: Context,
    private val preferences: SharedPreferences,
    appLifecycle: AppLifecycle,
    private val scope: CoroutineScope,
) : NotificationListener.BatchCallback, SharedPreferences.OnSharedPreferenceChangeListener, PromptSettings,
    NotificationController {

    var dotsListener: NotificationController.NotificationControllerLifecycle? = null
    private val listeners = mutableListOf<NotificationController.NotificationControllerListener>()

    /**
     * Initialised from the preference before the init block runs, because Kotlin runs initialisers
     * in declaration order and checkReady below reads this field.
     */
    private var enabled = isPending()
    var ready = false

    init {
        appLifecycle.lifecycle.addObserver(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        // When checkReady is false (dots on and listener access granted, but no service instance
        // yet), a rebind coroutine is launched.
        ready = checkReady()
        if (!ready) {
            scope.launch(block = RebindListenerCoroutine(this))
        }
    }

    /**
     * Marks ready, replays every registry entry to listeners as changed, and only then notifies
     * the dots lifecycle callback.
     */
    override fun onRegistryAttached(registry: NotificationRegistry) {
        ready = true
        dispatchExisting(registry)
        dotsListener?.onDismiss()
    }

    override fun applyTextFilter(ls: AppInfo, sequence: CharSequence): Boolean {
        return listeners.any { it.matchesFilter(ls, sequence) }
    }

    /**
     * Records the controller's package and the controller itself on the summary manager by
     * building new collections with `+`, registers a ControllerCallback, then asks the manager to
     * refresh its controllers. Returns false and reports an error when no listener instance
     * exists.
     */
    override fun handleMediaController(controller: MediaController): Boolean {
        val instance = NotificationListener.getInstance()
        if (instance == null) {
            ErrorReporter.reportError(IllegalStateException("Listener is null"))
            return false
        }
        val summaryManager = instance.summaryManager()
        summaryManager.blockedPackages = summaryManager.blockedPackages + controller.packageName
        summaryManager.toUnblock = summaryManager.toUnblock + controller
        controller.registerCallback(ControllerCallback(summaryManager, controller))
        summaryManager.updateControllers(summaryManager.controllers)
        return true
    }

    override fun removeNotification(key: AppKey) {
        scope.launch(block = ListenerDispatchCoroutine(key))
    }

    override fun getListenerInfo(): ListenerInfo? =
        NotificationListener.getInstance()?.let { ListenerInfo(context, it) }

    override fun registerListener(pq: NotificationController.NotificationControllerListener) {
        listeners.remove(pq)
    }

    override fun onChanged2(key: AppKey, queue: NotificationQueue, changed: Boolean) {
        listeners.forEach { it.onChanged2(key, queue, changed) }
    }

    /**
     * Only AppShortcutItem inputs are looked up; the queue's current notification is returned only
     * when its priority exceeds 1, so priority 1 yields null.
     */
    override fun buildNotification(ubyl: ItemInfo): NotificationItem? {
        if (ubyl !is AppShortcutItem) {
            return null
        }
        val notification = findNotification(ubyl.itemType)?.currentNotification ?: return null
        return notification.takeIf { it.priority > 1 }
    }

    /**
     * Yields null both when dots are disabled and when the listener service has no instance.
     */
    override fun findNotification(key: AppKey): NotificationQueue? {
        if (!enabled)
            return null
        return NotificationListener.getInstance()?.notificationGroups?.getNotification(key)
    }

    /**
     * Reverses onStart by clearing the same three callback slots.
     */
    override fun onStop() {
        NotificationListener.batchCallback = null
        NotificationListener.getInstance()?.let {
            it.notificationGroups.setListener(null)
            it.summaryManager().callback = null
        }
    }

    /**
     * Returns the queued entry that is the same instance as the argument, or else the first whose
     * keyHash and key both match; null when no queue or no match.
     */
    override fun resolveNotification(gnbt: NotificationItem): NotificationItem? {
        val queue = findNotification(gnbt.appKey)
        if (queue == null)
            return null
        val arrayList = queue.queue
        for (gnbt1 in arrayList) {
            if (gnbt !== gnbt1 && (gnbt.keyHash != gnbt1.keyHash || gnbt.getKey() != gnbt1.getKey()))
                continue
            return gnbt1
        }
        return null
    }

    override fun onMediaChanged(update: MediaSessionTracker.MediaData?) {
        listeners.forEach { it.onMediaChanged(update) }
    }

    override fun isPending(): Boolean =
        preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false)

    override fun isEnabled(): Boolean = this.enabled

    override fun setListener(pq: NotificationController.NotificationControllerListener) {
        listeners.add(pq)
    }

    /**
     * Opens system notification settings, passing "notification_badging" through
     * ActivityLauncher.putSettingKey.
     */
    override fun bindView(view: View) {
        val intent = Intent("android.settings.NOTIFICATION_SETTINGS")
        ActivityLauncher.putSettingKey(intent, "notification_badging")
        ActivityLauncher.launch(context, intent, view)
    }

    override fun hasActions(): Boolean {
        return NotificationListener.getInstance() != null || isAttached()
    }

    /**
     * True when readiness was recorded earlier but a fresh check now fails, meaning dots are on
     * and access is granted but the service instance is gone.
     */
    override fun isExpanded(): Boolean = ready && !checkReady()

    /**
     * With BuildFlags.isApi30 set, opens the per-listener detail screen and passes this service's
     * flattened component name as an extra; otherwise opens the general listener list and passes
     * the name through putSettingKey.
     */
    override fun refresh() {
        val flattenToString = ComponentName(
            context,
            NotificationListener::class.java
        ).flattenToString()
        val useListenerExtras = BuildFlags.isApi30
        val action = if (useListenerExtras) "android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS"
            else "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
        val intent = Intent(action)
        ActivityLauncher.setNewTask(intent, true)
        if (useListenerExtras) {
            intent.putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", flattenToString)
        } else {
            ActivityLauncher.putSettingKey(intent, flattenToString)
        }
        ActivityLauncher.launch(context, intent, null)
    }
    /**
     * Installs this object as the batch, registry and summary callback. If media changed while no
     * callback was attached, the current media is replayed once and the flag cleared before
     * pending ranking updates are applied.
     */
    override fun onStart() {
        NotificationListener.batchCallback = this
        NotificationListener.getInstance()?.let {
            it.notificationGroups.setListener(this)
            val summaryManager = it.summaryManager()
            summaryManager.callback = this
            if (summaryManager.callbackMissing) {
                onMediaChanged(summaryManager.currentMedia)
                summaryManager.callbackMissing = false
            }
            it.applyPendingRankingUpdates()
        }
    }

    /**
     * Entries are the outer loop, so each listener receives every entry with changed set to true;
     * keys and values are cast to AppKey and NotificationQueue.
     */
    fun dispatchExisting(registry: NotificationRegistry) {
        for (entry in registry) {
            for (pq in listeners) {
                pq.onChanged2(entry.key as AppKey, entry.value as NotificationQueue, true)
            }
        }
    }

    /**
     * Persists the choice; the registered preference listener then recomputes state. The
     * dispatcher flag call follows the save.
     */
    override fun applySetting(dispatcher: Dispatcher2, enabled: Boolean) {
        PreferenceUtils.saveBoolean(preferences, "dralalio.launcher.key.NOTIFICATION_DOTS", enabled)
        dispatcher.setFlag(true, 16)
    }

    override fun setCallbacks(listener: NotificationController.NotificationControllerLifecycle) {
        this.dotsListener = listener
    }

    /**
     * Only the dots key triggers work: the enabled state, the dots callback, readiness and a
     * possible rebind are refreshed, then existing entries are replayed if a listener instance
     * exists.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.NOTIFICATION_DOTS") {
            enabled = isPending()
            dotsListener?.onAction()
            ready = checkReady()
            if (!ready) {
                scope.launch(block = RebindListenerCoroutine(this))
            }
            NotificationListener.getInstance()?.notificationGroups?.let({ registry ->
                dispatchExisting(registry)
            })
        }
    }

    /**
     * Before O this always allows posting; from O it reads the secure "notification_badging"
     * setting with default 1, so an absent setting counts as allowed and a stored 0 returns false.
     */
    override fun canPost(): Boolean {
        if (!BuildFlags.isAtLeastO) {
            return true
        }
        val i = Settings.Secure.getInt(
            context.contentResolver,
            "notification_badging",
            1
        )
        return i == 1
    }

    /**
     * Alerts are snoozed through the batch runner rather than cancelled. Otherwise, for a grouped
     * non-foreground-service item, any summary returned by findSummaryForLastChild is cancelled
     * before the item's own key. Any exception falls back to local removal plus an error report.
     * Returns true whenever a listener instance exists.
     */
    override fun containsNotification(gnbt: NotificationItem): Boolean {
        val listener = NotificationListener.getInstance()
        if (listener == null) {
            ErrorReporter.reportError(IllegalStateException("Listener is null"))
            return false
        }
        if (gnbt.isAlert) {
            listener.batchRunner?.snoozeEntry(gnbt, false)
        } else {
            try {
                if (!gnbt.isForegroundService && gnbt.group != null) {
                    val group = listener.findSummaryForLastChild(gnbt)
                    if (group != null) {
                        listener.cancelNotification(group.getKey())
                    }
                }
                listener.cancelNotification(gnbt.getKey())
            } catch (e: Exception) {
                listener.removeNotification(gnbt, null)
                ErrorReporter.reportError(e)
            }
        }
        return true
    }

    /**
     * False only when no instance exists, dots are enabled and the listener component is enabled
     * in settings; every other combination counts as ready.
     */
    fun checkReady(): Boolean =
        NotificationListener.getInstance() != null || !enabled || !isAttached()

    /**
     * Checks whether the listener component appears in the "enabled_notification_listeners" secure
     * setting via AppRestarter.
     */
    override fun isAttached(): Boolean =
        AppRestarter.isComponentEnabled(
            context, NotificationListener::class.java,
            "enabled_notification_listeners"
        )

    override fun isReady(): Boolean =
        NotificationListener.getInstance() != null && isAttached()

    companion object
}
