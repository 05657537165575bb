package app

import kotlinx.coroutines.Dispatchers

import android.content.Context
import app.di.FeatureFlags
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.di.AppKey
import app.di.AppShortcutItem
import app.di.Dimension
import app.di.FeedOrder
import app.di.ItemKey
import app.di.IconShapeManager
import app.di.CoroutineScopeHolder
import app.di.DialogStateStore
import app.di.Navigator
import app.di.ActionCallback
import app.di.CacheStore4
import app.di.DialogController
import app.di.Feed
import app.di.Interpolators
// The row an item was launched from (the home list's row, as ItemEventHandler records it)
import app.di.ListItem as LaunchActionListener
import app.di.TransitionHelper
import app.di.ShortcutStore
import app.di.UserHandleHelper

abstract class ItemInfo @JvmOverloads constructor(
    @JvmField val itemType: AppKey,
    @JvmField val key: ItemKey,
    @JvmField val title: String, @JvmField val subtitle: String,
    @JvmField val rank: Int,
    @JvmField val container: Dimension,
    @JvmField val screenId: Int = 0,
    payload: Payload
) {
    // Common properties
    @JvmField var lastUpdated: Long = 0
    @JvmField val context: Context
    @JvmField val launchLogger: DialogController
    @JvmField val iconCache: DialogStateStore
    @JvmField val database: Database
    @JvmField val iconManager: CacheStore4
    @JvmField val iconPackManager: CoroutineScopeHolder
    @JvmField val iconShapeManager: IconShapeManager
    @JvmField val coroutineScope: CoroutineScope
    @JvmField val userManager: UserHandleHelper
    open fun getVersion(): Long? { return null }
    fun hasVersion(): Boolean { return getVersion() != null }
    open fun isFolder(): Boolean { return false }
    open val isNullableAllowed: Boolean get() = true
    abstract fun createDefaultIcon(context: Context): Drawable?
    @JvmField var icon: Drawable? = null
    abstract fun relayLog(host: ActionCallback,
                          view: View? = null,
                          listener: LaunchActionListener? = null,
                          bundle: Bundle? = run {
                              // This default runs per call: with a view, the launch animation
                              // scales up from that view; otherwise a slide animation is used.
                              val interpolator = Interpolators.standard
                              if (view != null)
                                  TransitionHelper.makeTransitionBundle(view)
                              else {
                                  val options = ActivityOptionsCompat.makeCustomAnimation(context,
                                      R.anim.slide_in_bottom, R.anim.slide_out_top).toBundle()
                                      ?: Bundle()
                                  // Ask the system for an icon-style splash screen where supported
                                  if (FeatureFlags.isAtLeastApi33) {
                                      // A value of 1 asks for the icon-style splash screen; set
                                      // only where SdkChecks reports support.
                                      options.putInt("android.activity.splashScreenStyle", 1)
                                  }
                                  options
                              }
                          })
    open suspend fun load(navigator: Navigator): Feed? { return navigator.getFeed(this, false) }
    open fun isEnabled(): Boolean { return true }
    open fun isShortcutItem(): Boolean { return this is AppShortcutItem }
    open fun isHidden(): Boolean { return false }
    open fun isPrivateItem(): Boolean { return false }
    open fun isAppItem(): Boolean { return this is AppShortcutItem }
    /** Whether the item's app is installed for its user (the options offer only install and remove otherwise). */
    open fun isInstalled(): Boolean = try {
        context.packageManager.getApplicationInfo(itemType.packageName, 0)
        true
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        false
    }
    /** Whether the options offer the app's details page: an installed app other than the launcher's own items. */
    open fun hasAppInfo(): Boolean = itemType.packageName != context.packageName && isInstalled()
    /**
     * Identity is the key alone: two items with equal keys are equal regardless of title, rank or
     * icon, so keys must be unique per item.
     */
    final override fun equals(other: Any?): Boolean { return if (this === other) true else other is ItemInfo && key == other.key }
    /**
     * Matches equals by hashing only the key, keeping hash-based collections consistent with key
     * equality.
     */
    final override fun hashCode(): Int { return key.intValue() }
    @JvmField val uniqueId: Int

    suspend fun loadItemInfo(navigator: Navigator): Feed? {
        val itemInfo = load(navigator)
        // The result must be non-null exactly when isNullableAllowed is true
        check((itemInfo == null) != isNullableAllowed)
        return itemInfo
    }

    fun validateForSave() {
        val subId = key.subId
        check(subId != 0) { "SubId of $key is 0" }
        // The sub-id must fit in the low 24 bits; for example 0x1000000 fails, 0xFFFFFF passes.
        check(subId.ushr(0x18) == 0) { "SubId of $key exceeds bit range" }
        // The key type must fit in 8 bits, so 255 passes and 256 fails.
        check(key.type.ushr(8) == 0) { "Type of $key type exceeds bit range" }
        check(isPersistable()) { "$this is not persistable because isPersistable is false." }
    }

    suspend fun loadIcon(context: Context): Drawable {
        // The icon is cached after the first load; later calls return it without switching
        // context.
        if (icon != null) {
            return icon!!
        }

        // Icon creation runs on the Dispatchers.Default context, and a null result
        // becomes a transparent ColorDrawable so callers always get a drawable.
        val loadedIcon = withContext(Dispatchers.Default) {
            createDefaultIcon(context) ?: ColorDrawable(0)
        }
        icon = loadedIcon
        if (shouldWatchIcon()) {
            // Held weakly so registering for icon updates does not keep this item alive.
            iconCache.events.add(WeakReference(this))
        }
        return loadedIcon
    }

    /**
     * Prints only the key and masks the rest.
     */
    override fun toString(): String = "Ii(l=***, i=$key)"

    open fun isDraggable(): Boolean = true

    /** When the item's app was first installed (an app item's row, AppShortcutItem); unknown for other items. */
    open val firstInstallTime: Long? get() = null

    /** Whether the user may remove the item (an app item that may be dragged); other items may not. */
    open val isRemovable: Boolean get() = false

    /** Whether the item is held in place (a shortcut pinned with the system, LocationSource; an app item that may be dragged). */
    open val isLocked: Boolean get() = false

    open fun initHadron(launcher: ShortcutStore, rect: Rect?, bundle: Bundle?) {
        // Only app items may be started this way; other items fail here before startApp is
        // reached.
        require(isAppItem())
        launcher.startApp(itemType, null, rect, bundle)
    }

    open fun isPersistable(): Boolean = this is AppShortcutItem

    open fun shouldWatchIcon(): Boolean = false

    /** Whether the item's icon takes the launcher's tint; an item says so itself (a settings row when it is built with its tint). */
    open fun shouldTint(): Boolean = false

    data class Payload(
        @JvmField val context: Context,
        @JvmField val itemInfoLaunchLogger: DialogController,
        @JvmField val itemInfoIconCacheWatcher: DialogStateStore,
        @JvmField val database: Database,
        @JvmField val iconManager: CacheStore4,
        @JvmField val iconPackManager: CoroutineScopeHolder,
        @JvmField val iconShapeManager: IconShapeManager,
        @JvmField val coroutineScope: CoroutineScope,
        @JvmField val userManager: UserHandleHelper,
    )

    companion object {
        @JvmField val sharedMap = LinkedHashMap<Any, Any>()
        @Suppress("UNCHECKED_CAST") @JvmField val order = FeedOrder() as Comparator<ItemInfo>
        @JvmField val grouping = ItemInfoGrouping()
        @JvmField val lookup = ItemInfoLookup()
        @JvmField val idCounter = AtomicInteger()

        /**
         * [relayLog] for Java callers, with Kotlin's default bits of the decompiled call: 2 and 4 leave out the
         * view and the row, 8 (every caller's) takes the default launch animation bundle.
         */
        @JvmStatic
        fun bindItemView(item: ItemInfo, host: ActionCallback, view: View?, listener: LaunchActionListener?, defaults: Int) {
            item.relayLog(host, if ((defaults and 2) != 0) null else view, if ((defaults and 4) != 0) null else listener)
        }
    }

    init {
        // Copies every payload dependency into fields so subclasses read them directly instead of
        // through the payload.
        val (context, logger, cacheWatcher, db, iconManager, packManager, shapeManager, scope, userManager) = payload
        this.context = context
        this.launchLogger = logger
        this.iconCache = cacheWatcher
        this.database = db
        this.iconManager = iconManager
        this.iconPackManager = packManager
        this.iconShapeManager = shapeManager
        this.coroutineScope = scope
        this.userManager = userManager
        // Each instance takes the next value from a process-wide counter, so ids are distinct
        // within one run but not stable across runs.
        uniqueId = idCounter.getAndIncrement()
    }
}
