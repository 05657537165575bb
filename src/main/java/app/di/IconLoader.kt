/*
 * Turns launcher items into icon requests, applies finished icon results, and loads icons for app
 * shortcuts and location sources. queueIconLoad packs request state into a bit mask stored through
 * iconQueue. applyIconResult writes a returned version into the matching record and reports it to
 * the caller's editor. Every reset entry point ends in resetIcons, which runs
 * CustomIconUploadScheduler on the Default dispatcher.
 */
package app.di

import android.content.Context
import android.database.SQLException
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.ItemInfo
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.di.AppSetup as ScopeProvider
import app.di.FavoriteItem as ExtraIconRequest

class IconLoader(
    val context: Context,
    val settings: CacheStore4,
    val userState: CoroutineScopeHolder,
    val iconPackRepo: IconShapeManager,
    val requestDao: ModelApi,
    val iconDao: AppDao,
    val iconCache: ShortcutDao,
    val iconQueue: ThumbnailCache,
    val launcherApps: ActivityInfoResolver,
    val scope: ScopeProvider,
    val fallbackIcon: ClockProvider,
    val analyticsTracker: AnalyticsTracker2,
) : LoaderHolder {
    fun queueIconLoad(
        target: ItemInfo,
        request: AppIdentity,
        clearIgnoredPacks: Boolean,
        label: CustomIconProvider?,
    ): Long {
        // The mask is 0 unless the request is an ExtraIconRequest with state. Otherwise it starts
        // at 8 and adds 16 when locked, 32 for mode 0, 64 below mode 3 and 128 below mode 5.
        // Example: locked at mode 2 gives 8|16|64|128 = 216.
        val flags =
            (request as? ExtraIconRequest)?.state?.let { state ->
                var flags = 8
                if (state.isLocked) flags = flags or 16
                if (state.mode == 0) flags = flags or 32
                if (state.mode < 3) flags = flags or 64
                if (state.mode < 5) flags = flags or 128
                flags
            }
                ?: 0
        // Bit 4 is set when a label provider exists but has not persisted this target.
        val extraFlags = if (label != null && !label.isPersisted(target)) 4 else 0
        val clearFlag = if (clearIgnoredPacks) 1 else 0

        // All three masks are OR-ed together, so the example above, with an unpersisted label and
        // clearIgnoredPacks, stores 221.
        return iconQueue.insert(
            IconEntity(
                id = 0L,
                key = target.key,
                componentKey = request.id,
                packageName = request.name,
                name = (request as? ActivityIconRequest)?.name,
                label = request.version ?: "",
                launcherIppn = userState.getIconPackPackage(),
                flags = flags or extraFlags or clearFlag,
                timestamp = System.currentTimeMillis()
            )
        )
    }

    /**
     * Both factories are Lazy, so only the one matching the target's type is ever built.
     */
    fun applyIconResult(
        target: ItemInfo,
        request: AppIdentity?,
        version: Long?,
        notify: ModelApi.Editor,
        result: Lazy<AppEntityFactory>,
        priority: Lazy<ShortcutCreator>,
    ) {
        // Only AppShortcutItem and LocationSource are handled; any other target throws
        // SwitchCaseException.
        when (target) {
            is AppShortcutItem -> {
                val resultTarget: AppEntityFactory = result.value
                val activityInfo = launcherApps.lookup(target.componentInfo)
                // If the activity or the app record is missing, nothing is updated or reported.
                if (activityInfo != null) {
                    val appEntity = iconDao.findById(target.key.subId)
                    if (appEntity != null) {
                        resultTarget.applyIcon(activityInfo, appEntity, request, version)
                        notify.addItem(appEntity)
                    }
                }
            }

            is LocationSource -> {
                val resultTarget: ShortcutCreator = priority.value
                val shortcut = iconCache.getById(target.key.subId)
                if (shortcut != null) {
                    // The version is set first, so the shortcut carries the new custom icon id
                    // when its bytes are applied and when it is reported.
                    shortcut.customIconId = version
                    ShortcutCreator.applyIconBytes(resultTarget, shortcut)
                    notify.addShortcut(shortcut)
                }
            }

            else ->
                throw SwitchCaseException(target)
        }
    }

    /**
     * The work runs on Dispatchers.IO, and the three settings are read once for both branches. The
     * result is a BitmapInfo, or null when the source or its bytes are missing or cannot be
     * decoded.
     */
    override suspend fun loadIcon(target: ItemInfo): Drawable? = withContext(Dispatchers.IO) {
        val badgeCaps = userState.getIconProvider()
        val iconRenderer = settings.getIconCache()
        val iconShape = iconPackRepo.isReshapeNonAdaptiveIcons()

        val iconResult: BitmapInfo? = when {
            target is AppShortcutItem -> {
                val activityInfo = launcherApps.lookup(target.componentInfo)
                if (activityInfo == null) {
                    // Returning at withContext ends the whole load with null, not just this
                    // branch.
                    return@withContext null
                }

                iconRenderer.getIconFromActivity(
                    activityInfo = activityInfo,
                    supportCap = badgeCaps,
                    desaturationCap = null,
                    includeShapeAndCustom = iconShape
                )
                    ?.pngBytes
                    ?.let { bytes ->
                        // Undecodable bytes are treated as a missing icon
                        try {
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    ?.let { bitmap ->
                        BitmapInfo(bitmap)
                    }
            }

            target is LocationSource -> {
                // A database error is logged and treated like a missing shortcut, so callers get
                // null instead of an exception.
                val shortcut = try {
                    iconCache.getById(target.key.subId)
                } catch (e: SQLException) {
                    DatabaseLog.logError(e)
                    null
                } ?: return@withContext null

                val bitmap = shortcut
                    .icon
                    ?.let { bytes ->
                        try {
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    ?.let { bitmap ->
                        BitmapInfo(bitmap)
                    }
                    ?: return@withContext null

                // Unlike the app branch, the decoded bitmap is rendered again together with the
                // shortcut record and the resolver.
                val icon = iconRenderer.getIconBitmap(
                    icon = bitmap,
                    shortcutRecord = shortcut,
                    thumbnailSpec = null,
                    supportCap = badgeCaps,
                    activityInfoResolver = launcherApps,
                    includeShapeAndCustom = iconShape
                )

                BitmapInfo(icon)
            }

            else ->
                throw SwitchCaseException(target)
        }

        iconResult
    }

    override suspend fun resetIcon(target: ItemInfo, request: AppIdentity?) {
        resetIconFor(target, request, false)
    }

    override suspend fun resetIcons(
        items: Collection<Pair<ItemInfo, AppIdentity?>>,
        loadMissingOnly: Boolean
    ) {
        // The scheduler object is the suspend block. It receives this loader, the flag and the
        // items.
        withContext(Dispatchers.Default, CustomIconUploadScheduler(this, loadMissingOnly, items))
    }

    override suspend fun resetCustomIcons(installedPacks: ArrayList<String?>) {
        // Matching items are looked up on IO, then reset with no request and loadMissingOnly set
        // to true.
        val customIcons = withContext(Dispatchers.IO, CustomIconQuery(this, installedPacks))

        Timber.d("Resetting custom icon(s) of $customIcons from icon pack(s) $installedPacks")

        resetIcons(customIcons.map { target -> target to null }, true)
    }

    override suspend fun clearCustomIcon(target: ItemInfo) {
        resetIcon(target, null)
    }

    override suspend fun resetIconFor(target: ItemInfo, request: AppIdentity?, loadMissingOnly: Boolean) {
        // The single pair is wrapped in a set, so one item takes the same path as a batch.
        resetIcons(
            setOf(
                target to request
            ),

            loadMissingOnly
        )
    }

    /** Draws a badge into a bitmap of the icon cache (BadgedIconLoader's loader: IconCacheHandle.createBadgeIcon, as IconSizeSync calls it). */
    object Factory {
        fun create(handle: IconCacheHandle, icon: android.graphics.drawable.Drawable, user: android.os.UserHandle?, defaults: Int): BitmapInfo =
            IconCacheHandle.createBadgeIcon(handle, icon, user, defaults)
    }
}
