package app.di

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.RecyclerSheetDialog
import kotlinx.coroutines.CoroutineScope

/*
 * Names that ItemOptionsDialog gives to its entry builder (tAaenUifFYretAk, the dialog's
 * ItemOptionsHelper) and to its sheet's members, which stand under other names.
 */

/** The options' kinds: ActionType (tAaenUifFYretAk switches on its ordinals, the dialog filters them). */
typealias OptionType = ActionType

typealias ItemType = ActionType

/** A row of the sheet: DetailsItem (kind, id, tile level). */
typealias OptionItem = DetailsItem

typealias ItemOptionsHelper = tAaenUifFYretAk

/** The sheet's adapter: TileAdapter, handed what a tap on a row does. */
typealias ItemOptionsAdapter = TileAdapter

typealias DialogContext = DialogHostContext

/** The entry of one option (tAaenUifFYretAk.buildAction). */
fun ItemOptionsHelper.option(type: OptionType): OptionItem = buildAction(type)

/** The "edit pop-up" entry that names [item] (tAaenUifFYretAk.buildEditPopUpAction). */
fun ItemOptionsHelper.optionFor(type: OptionType, item: app.ItemInfo): OptionItem = buildEditPopUpAction(type, item)

/** Adds the entries that apply to [item] (tAaenUifFYretAk.addActions) to [list]. */
fun ItemOptionsHelper.addItemOptions(item: app.ItemInfo, list: MutableList<OptionItem>) {
    val entries = ArrayList<OptionItem>()
    addActions(item, entries)
    list.addAll(entries)
}

/** The item whose options the sheet shows. */
val ItemOptionsHelper.icon: app.ItemInfo
    get() = appItem

/** Where the sheet was opened from (the item itself, the item inside another's row, the FAB). */
val ItemOptionsHelper.target: HostTarget
    get() = hostTarget

val RecyclerSheetDialog<*>.header: View
    get() = headerView

val RecyclerSheetDialog<*>.titleView: TextView
    get() = headerTextView

val RecyclerSheetDialog<*>.iconView: ImageView?
    get() = smallImageView

val BaseDialog<*>.hostContext: Context
    get() = context

val BaseDialog<*>.scope: CoroutineScope
    get() = mainScope

/** The spring that brings the sheet's icon and title to full size (animateIn): androidx's SpringAnimation. */
typealias AnimatorHelper = androidx.dynamicanimation.animation.SpringAnimation

/** The spring of [property] of [view] (SpringAnimation's generic constructor, for the View properties). */
fun AnimatorHelper(view: View, property: androidx.dynamicanimation.animation.FloatPropertyCompat<View>): AnimatorHelper =
    androidx.dynamicanimation.animation.SpringAnimation(view, property)

/** The property the spring animates (SCALE_X, SCALE_Y). */
typealias AnimatorHelperType = androidx.dynamicanimation.animation.DynamicAnimation<*>

/** The spring's damping and stiffness. */
typealias ViewTransitionOptions = androidx.dynamicanimation.animation.SpringForce

/** Suspends until the spring comes to rest (or is cancelled). */
suspend fun AnimatorHelper.awaitEnd() = kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
    addEndListener(object : androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(animation: androidx.dynamicanimation.animation.DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            animation?.removeEndListener(this)
            if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
        }
    })
}

/** The ids of the sheet's rows: the counter NotificationFactory numbers its ActionItems with. */
object ActionItemIds {
    @JvmField
    val nextId: java.util.concurrent.atomic.AtomicLong = IdGenerator.subIdCounter
}

typealias OptionIds = ActionItemIds

/** The item's name as the sheet shows it. */
val app.ItemInfo.label: String
    get() = title

/** Whether long-pressing the item opens its pop-up (an app item), whose edit the sheet offers for its items. */
fun app.ItemInfo.isPopUp(): Boolean = isShortcutItem()

/** Whether the sheet's icon opens the icon edit: an item the launcher stores (an app, a kept shortcut). */
fun app.ItemInfo.isIconEditable(): Boolean = isPersistable()

/** Whether the sheet's title renames the item: an item the launcher stores (an app, a kept shortcut). */
fun app.ItemInfo.isRenamable(): Boolean = isPersistable()

/** A shortcut pinned with the system (LocationSource.isLocked: flag 4, or one of the launcher's own). */
fun LocationSource.isPinned(): Boolean = isLocked

/** A shortcut the launcher keeps in its app list (flag 0x200: LocationSource.isPersistable). */
fun LocationSource.isInAppList(): Boolean = isPersistable()

/** Whether the shortcut's pop-up, icon and name can be edited: one that the launcher stores. */
object ShortcutEditing {
    fun isEditable(shortcut: LocationSource): Boolean = shortcut.isPersistable()
}

/** Whether the widget's provider can be asked: widgetFeatures came with API 28. */
object Platform {
    val supportsWidgetFeatures: Boolean
        get() = FeatureFlags.isAtLeastP
}

/** The stored widget's app widget id (LauncherWidgetView keeps it in spanX, as WidgetHostManager reads it). */
val LauncherWidgetView.appWidgetId: Int
    get() = spanX

fun DialogOptions.getProviderInfo(appWidgetId: Int): android.appwidget.AppWidgetProviderInfo? = getAppWidgetInfo(appWidgetId)

/** An entry of the sheet built from resources or ready text (NotificationFactory.buildNotification's defaults). */
fun NotificationFactory.createItem(
    type: OptionType,
    drawableRes: Int = 0,
    titleRes: Int = 0,
    title: CharSequence? = null,
    subtitle: CharSequence? = null,
): OptionItem = NotificationFactory.`buildNotification$default`(
    this, type, drawableRes, titleRes, title, 0, subtitle, 0,
    4 or 128 or 256 or 512 or (if (titleRes != 0) 16 else 0),
)

/** Whether the sheet offers Pro: while Pro isn't unlocked (the licence's gate). */
fun AppRegistry.shouldOfferPro(): Boolean = !isFontSelected()

/** The Pro offer of the sheet's last entry (tAaenUifFYretAk's first lazy, HostViewExtensionsKt). */
@Suppress("UNCHECKED_CAST")
val ItemOptionsHelper.proOffer: Lazy<ActionRunner.PurchaseButtonData>
    get() = clipboardBridgeProvider as Lazy<ActionRunner.PurchaseButtonData>

/** The offer's title (also DialogViewModel's Pro preview button). */
val ActionRunner.PurchaseButtonData.title: CharSequence
    get() = primaryText

val ActionRunner.PurchaseButtonData.subtitle: CharSequence?
    get() = secondaryText

/** The "More" entry that stands for the options kept aside (tAaenUifFYretAk's second lazy). */
@Suppress("UNCHECKED_CAST")
val ItemOptionsHelper.gestureOptionsItem: Lazy<OptionItem>
    get() = dynamicLabelAppUpdaterProvider as Lazy<OptionItem>

val ItemOptionsHelper.lazyItem: Lazy<OptionItem>
    get() = gestureOptionsItem

/** Starts a transition of [root]'s next layout change (the framework's TransitionManager). */
object Transitions {
    fun beginDelayed(root: android.view.ViewGroup, transition: android.transition.Transition?) =
        android.transition.TransitionManager.beginDelayedTransition(root, transition)
}

/** The options kept aside under "More" (ExpandListRef adds them when it is tapped). */
val ItemOptionsDialog.filteredActions: List<OptionItem>
    get() = gestureActions

/** The spring's start velocity, as last set (SpringAnimation keeps it to itself). */
private val startVelocities = java.util.WeakHashMap<AnimatorHelper, Float>()

var AnimatorHelper.velocity: Float
    get() = startVelocities[this] ?: 0f
    set(value) {
        startVelocities[this] = value
        setStartVelocity(value)
    }
