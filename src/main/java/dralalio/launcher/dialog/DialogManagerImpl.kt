/*
 * Keeps one current dialog model in a LiveData and shows it in whichever registered host matches
 * its plan type. A new model goes in through applySelection, which dismisses the previous model
 * and links it as lastModel, so models form a back stack. toggleSelection pops that stack. Each
 * host registered through removeItem gets every change, cancels and awaits its previous show job,
 * then runs observeAndShow. The suspend helpers wait up to 15 minutes and then return a default.
 */
package dralalio.launcher.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.di.DialogHostContext
import app.di.AbstractCollector
import app.di.ColorPalette2
import app.di.PlanType
import app.di.DialogTarget
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.ModalDialogModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class DialogManagerImpl(val context: Context, private val dimensionsManager: ColorPalette2) :
    DialogHost {

    /**
     * Holds the model on top of the stack; each model's lastModel points to the one it replaced.
     */
    private val dialogLiveData = MutableLiveData<AbstractCollector?>()
    /**
     * The show job for the latest emission; each new emission cancels and awaits it first.
     */
    private var currentJob: Job? = null

    override suspend fun <ItemId> collectState(
        block: SurveyDialogs<ItemId>.Builder.() -> Unit,
    ): Collection<ItemId> {
        val payload = BaseDialog.DialogPayload(this, dimensionsManager)
        // Give up waiting for the user after 15 minutes.
        return withTimeoutOrNull(900_000L) {
            // Shows the sheet and waits for its selection; on timeout the caller gets an empty set
            // rather than an exception.
            @Suppress("UNCHECKED_CAST")
            showDialog(this@DialogManagerImpl, payload, block as SurveyDialogs<Any>.Builder.() -> Unit) as Collection<ItemId>
        } ?: emptySet()
    }

    override suspend fun pickOption(
        presetName: PlanType?,
        block: DialogBuilder.() -> Unit,
    ): DialogTarget {
        val payload = BaseDialog.DialogPayload(this, dimensionsManager)
        // Give up waiting for the user after 15 minutes.
        return withTimeoutOrNull(900_000L) {
            // Shows the dialog and waits for the button that closes it.
            loadDialog(this@DialogManagerImpl, payload, presetName, block)
        } ?: DialogTarget.NEUTRAL
    }

    /**
     * With toggle set, lastModel is cleared first, so the pop below leaves no dialog rather than
     * showing the earlier one again.
     */
    override fun updateItemState(owner: DialogHostContext, toggle: Boolean): Boolean {
        if (toggle) {
            dialogLiveData.value?.lastModel = null
        }
        return toggleSelection(expectContentChange = true, type = owner.planType)
    }

    override fun <ItemId> launch(value: SurveyDialogs<ItemId>.Builder.() -> Unit) {
        val payload = BaseDialog.DialogPayload(
            this,
            dimensionsManager,
        )
        applySelection(SelectionSheet<ItemId>(context, payload, value), null)
    }

    override fun getViewModel(): AbstractCollector? {
        return dialogLiveData.value
    }

    override fun loadViewModel(type: PlanType?, block: DialogBuilder.() -> Unit): DialogContentHost {
        val payload = BaseDialog.DialogPayload(this, dimensionsManager)
        val dialog = DialogContentHost(context, payload, block)
        applySelection(dialog, type)
        return dialog
    }

    /**
     * For example, with A current, applying B marks A dismissed, sets B.lastModel to A and
     * publishes B. Popping B later brings A back.
     */
    override fun applySelection(item: AbstractCollector, type: PlanType?) {
        type?.let { item.planType = it }
        val targetItem = dialogLiveData
        val old = targetItem.value
        if (old != null) {
            item.lastModel = old
            // Only a model that is not yet dismissed is cancelled and notified, so a model that
            // was already closed does not get a second notification.
            if (!old.dismissed) {
                old.dismissed = true
                if (old.pending) old.cancelPending()
                old.notifyObservers()
            }
        }
        targetItem.value = item
    }

    override fun isSelectionEmpty(): Boolean {
        return getViewModel() != null
    }

    override fun handleEvent(observer: Observer<AbstractCollector?>) {
        dialogLiveData.observeForever(observer)
    }

    override fun removeItem(owner: DialogHostContext) {
        // The observer is tied to the owner's lifecycle, so a host registers once and then gets
        // every later value.
        dialogLiveData.observe(owner) { item ->
            val previousJob = currentJob
            currentJob = owner.lifecycleScope.launch {
                // Waiting for the old job to finish keeps two shows from running at the same time
                // for one host.
                previousJob?.cancelAndJoin()
                observeAndShow(owner, item)
            }
        }
    }

    override fun toggleSelection(
        expectedModel: AbstractCollector?,
        expectContentChange: Boolean,
        type: PlanType?,
    ): Boolean {
        val targetItem = dialogLiveData
        val current = targetItem.value ?: return false
        // The pop is refused when the caller names a different model or plan type. It is also
        // refused when a content change is expected and the current model is modal. In each case
        // the stack is left as it is.
        if (expectedModel != null && expectedModel != current) return false
        if (type != null && type != current.planType) return false
        if (expectContentChange && current is ModalDialogModel) return false
        if (!current.dismissed) {
            current.dismissed = true
            if (current.pending) current.cancelPending()
            current.notifyObservers()
        }
        // This is checked again, so only the model that is still current after notification is
        // replaced by its lastModel.
        if (targetItem.value == current) {
            targetItem.value = targetItem.value?.lastModel
        }
        return true
    }

    private suspend fun observeAndShow(
        owner: DialogHostContext,
        item: AbstractCollector?,
    ) {
        val shownDialog = owner.currentDialog
        // A null model or a host below STARTED closes the shown dialog and shows nothing.
        if (item == null || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            shownDialog?.cancel()
            owner.currentDialog = null
            return
        }
        if (item == shownDialog?.model) return
        shownDialog?.cancel()
        owner.currentDialog = null
        val documentPath = item.planType
        val desiredType = owner.planType
        // A host with plan type NONE never shows dialogs. A model that is already bound to a
        // different plan type is left for its own host.
        if (desiredType === PlanType.NONE) return
        if (documentPath != null && documentPath !== desiredType) return

        // The model is bound to this host and marked not dismissed, because an earlier pop may
        // have set that flag.
        item.planType = desiredType
        item.dismissed = false
        val dialogInstance = item.collect(owner)
        // Only DESTROYED is below INITIALIZED, so the new dialog is dropped only if the host was
        // destroyed while it was being created.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            dialogInstance.cancel()
            return
        }
        owner.currentDialog = dialogInstance
    }

    /** pickOption under the name its decompiled continuation (DialogManagerContinuation) calls it by. */
    suspend fun awaitResult(presetName: PlanType?, block: (DialogBuilder.() -> Unit)?): DialogTarget =
        pickOption(presetName, checkNotNull(block))

    /**
     * Exposes observeAndShow as a static call on a given manager. It requires a non-null owner.
     */
    companion object {
        /** observeAndShow as its decompiled continuation (ShowDialogContinuation) calls it: on the manager. */
        @JvmStatic
        suspend fun observeAndShow(manager: DialogManagerImpl, owner: DialogHostContext?, item: AbstractCollector?) =
            manager.observeAndShow(checkNotNull(owner), item)
    }
}
