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

/** A row of the sheet: DetailsItem (kind, id, tile level). */
typealias OptionItem = DetailsItem

typealias ItemOptionsHelper = tAaenUifFYretAk

/** The sheet's adapter: TileAdapter, handed what a tap on a row does. */
typealias ItemOptionsAdapter = TileAdapter

typealias DialogContext = DialogHostContext

/** The entry of one option (tAaenUifFYretAk.buildAction). */
fun ItemOptionsHelper.option(type: OptionType): OptionItem = buildAction(type)

/** The "edit pop-up" entry that names [item] (tAaenUifFYretAk.buildEditPopUpAction). */
fun ItemOptionsHelper.optionFor(type: OptionType, item: AppItem): OptionItem = buildEditPopUpAction(type, item)

/** Adds the entries that apply to [item] (tAaenUifFYretAk.addActions) to [list]. */
fun ItemOptionsHelper.addItemOptions(item: AppItem, list: MutableList<OptionItem>) {
    val entries = ArrayList<OptionItem>()
    addActions(item, entries)
    list.addAll(entries)
}

/** The item whose options the sheet shows. */
val ItemOptionsHelper.icon: AppItem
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
