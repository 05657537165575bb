package app.di

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.widget.Toast
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ItemInfo
import app.di.ErrorToasts as LaunchErrors
import app.di.ImageLoader as NotificationHelper
import app.di.WidgetHost2 as SearchProvider
import app.di.AppPackageItem as AppItemInfo

/**
 * Launches apps, resolves their item info and keeps the enabled state of pending requests
 * in step with package changes.
 */
class ShortcutStore(
    val scope: CoroutineScope,
    val context: Context,
    val statusChecker: AppDao,
    val appModel: ModelApi,
    val launcher: ActivityInfoResolver,
    val profileRegistry: SearchProvider,
    notificationHelper: NotificationHelper,
) : FeedChangeSource, NotificationHelper.Listener {
    val pendingRequests = ArrayList<PendingRequest>()

    init {
        // Registering here lets the model and notification helper call back as soon as the store
        // exists.
        appModel.addListener(this)
        notificationHelper.addListener(this)
    }

    /**
     * Starts the app or shortcut for [key]; failures are reported to the user.
     */
    fun startApp(key: AppKey, shortcutId: String?, sourceBounds: Rect?, options: Bundle?) {
        val ctx = context
        try {
            launcher.launchShortcut(key, shortcutId, sourceBounds, options)
        } catch (e: ActivityNotFoundException) {
            // Missing activities get their own report; any other failure shows the generic error
            // toast and is not rethrown.
            LaunchErrors.reportActivityNotFound(ctx)
        } catch (e: Exception) {
            Toast.makeText(ctx, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Query whether the package is enabled on the device.
     */
    suspend fun isPackageEnabled(packageName: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Only an explicit enabled state counts; the default state returns false.
            statusChecker.getEnabledState(packageName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }
    }

    /**
     * Looks up the item for [key] in the app model. When it is not there, an entry is built from
     * the installed package; returns null if the package is not installed.
     */
    fun resolveAppInfo(key: AppKey): ItemInfo? {
        val existing = appModel.findUniqueItem(key)
        if (existing != null) {
            return existing
        }

        val pm = context.packageManager
        val info = try {
            PackageQueries.getApplicationInfo(pm, key.packageName, true)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package missing from the device yields null rather than a stub.
            return null
        }
        
        val registry = profileRegistry
        val payload = registry.payload
        val stub = AppItemInfo(info, pm, key.user, payload)

        // Prefer an entry of the app model whose title matches the built entry
        val firstShortcut = appModel.getItemsByComponent(key).find { it.title == stub.title }
        // A matching shortcut from the app model wins over the entry built from package data.
        return firstShortcut ?: stub
    }

    override fun onReceive(intent: Intent, action: String) {
        when (action) {
            Intent.ACTION_MANAGED_PROFILE_REMOVED,
            Intent.ACTION_MANAGED_PROFILE_ADDED -> {
                launcher.reload()
            }
        }
    }

    open class PendingRequest(@JvmField val packageName: String) {
        @JvmField
        var enabled: Boolean = false

        open fun enable() {
            enabled = true
        }

        open fun disable() {
            enabled = false
        }
    }

    fun addPendingRequest(request: PendingRequest) {
        pendingRequests.add(request)
        // The enabled check runs on a coroutine, so a request starts disabled and may turn enabled
        // only after this returns; a package that is not enabled leaves it disabled until a later
        // change.
        scope.launch {
            if (isPackageEnabled(request.packageName)) {
                request.enable()
            }
        }
    }

    override fun onItemsChanged(
        added: Set<ItemInfo>,
        updated: Set<ItemInfo>,
        removed: Set<ItemInfo>
    ) {
        // Items both added and removed in the same change are skipped, so a package that came and
        // went does not enable a request.
        for (item in (added - removed)) {
            if (item.key.kind == 0) {
                for (request in pendingRequests) {
                    // Only disabled requests are rechecked here, and the updated loop below only
                    // rechecks enabled ones, so each pass can flip a request one way at most.
                    if (item.itemType.packageName == request.packageName && !request.enabled) {
                        scope.launch {
                            if (isPackageEnabled(request.packageName)) {
                                request.enable()
                            }
                        }
                    }
                }
            }
        }
        for (item in updated) {
            if (item.key.kind == 0) {
                for (request in pendingRequests) {
                    if (item.itemType.packageName == request.packageName && request.enabled) {
                        scope.launch {
                            // A request is disabled only when the package query reports a state
                            // other than enabled, which includes the default state as well as
                            // disabled.
                            if (!isPackageEnabled(request.packageName)) {
                                request.disable()
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The store's launch failure note: the launch-failed toast. */
private fun LaunchErrors.reportActivityNotFound(context: Context) = showLaunchFailed(context)

/** 1 (PackageManager.COMPONENT_ENABLED_STATE_ENABLED) when the model holds a shown app of the package, else 0. */
private fun AppDao.getEnabledState(packageName: String): Int = hasPackage(packageName)
