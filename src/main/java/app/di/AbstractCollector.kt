package app.di

import dralalio.launcher.dialog.BaseDialog
import kotlinx.coroutines.Job

/**
 * A dialog's model, as the dialog host keeps it: it outlives the dialog views that [collect]
 * builds for it (a recreated activity shows the same model again), knows the screen type it is
 * shown on, and the model it replaced, which comes back when this one is dismissed.
 */
abstract class AbstractCollector {
    /** The screen type this model shows on; null until a screen takes it. */
    @JvmField
    var planType: PlanType? = null

    /** Java's setter of [planType] (HomePresenter clears it when the screen changes). */
    fun setPlanType(type: PlanType?) {
        planType = type
    }

    /** The model that this one replaced, shown again when this one goes. */
    @JvmField
    var lastModel: AbstractCollector? = null

    /** Java's getter of [lastModel] (the icon pack dialog's model has its picker there). */
    fun getModel(): AbstractCollector? = lastModel

    @JvmField
    var dismissed: Boolean = false

    /** Groups models of one flow, so that going back leaves the whole group. */
    @JvmField
    var backStackGroupTag: Any? = null

    /** A caller's tag for the model (the simple dialog's builder sets it). */
    @JvmField
    var tag: Any? = null

    /** Whether the model's dialog animates in; one that is shown to wait for its view doesn't. */
    @JvmField
    var animated: Boolean = true

    /** Work that the model still waits for (a load, an answer); cancelled when it is dismissed. */
    @JvmField
    var pendingWork: Job? = null

    val pending: Boolean
        get() = pendingWork?.isActive == true

    /** Forgets the model that this one replaced, so that it doesn't come back. */
    fun clearPreviousDialog() {
        lastModel = null
    }

    /** Skips the replaced models of this one's [backStackGroupTag], so going back leaves the group. */
    fun clearDialogGroupFromBackstack() {
        val tag = backStackGroupTag ?: return
        var model = lastModel
        while (model != null && model.backStackGroupTag == tag) {
            model = model.lastModel
        }
        lastModel = model
    }

    fun cancelPending() {
        pendingWork?.cancel()
        pendingWork = null
    }

    /** Tells the model that it was dismissed. */
    fun notifyObservers() {
        onDismissed()
    }

    open fun onDismissed() {
    }

    /** Builds the dialog that shows this model in [context]. */
    abstract suspend fun collect(context: DialogHostContext): BaseDialog<out AbstractCollector>
}
