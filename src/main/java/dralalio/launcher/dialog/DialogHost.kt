package dralalio.launcher.dialog

import androidx.lifecycle.Observer
import app.di.AbstractCollector
import app.di.DialogHostContext
import app.di.DialogTarget
import app.di.PlanType

/**
 * The app's dialog host (DialogManagerImpl): keeps the current dialog model, which each
 * activity of the model's [PlanType] shows while it is started, and the calls that open a
 * dialog and wait for the user's answer.
 */
interface DialogHost {
    fun applySelection(collector: AbstractCollector, toast: PlanType?)

    fun <ItemId> launch(value: SurveyDialogs<ItemId>.Builder.() -> Unit)

    /** Shows the selection sheet that [block] builds (the Java callers' `dialogs.show(builder)`: PhoneOveruseSurveyJob's question). */
    fun show(block: (SurveyDialogs<Int>.Builder) -> Unit) = launch<Int>(block)

    suspend fun <ItemId> collectState(block: SurveyDialogs<ItemId>.Builder.() -> Unit): Collection<ItemId>

    fun getViewModel(): AbstractCollector?

    fun handleEvent(observer: Observer<AbstractCollector?>)

    fun isSelectionEmpty(): Boolean

    /** Whether a dialog shows (isSelectionEmpty, as the search field's FocusChangeHandler calls it). */
    fun isAppItem(): Boolean = isSelectionEmpty()

    fun loadViewModel(type: PlanType?, block: DialogBuilder.() -> Unit): DialogContentHost

    suspend fun pickOption(presetName: PlanType?, block: DialogBuilder.() -> Unit): DialogTarget

    fun removeItem(owner: DialogHostContext)

    fun toggleSelection(expectedModel: AbstractCollector? = null, expectContentChange: Boolean, type: PlanType? = null): Boolean

    fun updateItemState(owner: DialogHostContext, toggle: Boolean): Boolean

    companion object {
        /** Shows the simple dialog that [content] builds (the callers' `DialogManager.show(host) { ... }`). */
        @JvmStatic
        fun show(host: DialogHost, content: (DialogBuilder) -> Unit): DialogContentHost =
            host.loadViewModel(null, content)

        /** Opens the dialog that [content] builds on [host] (the Java callers' `DialogHost.Companion.createViewModelFor`). */
        @JvmStatic
        fun createViewModelFor(host: DialogHost, content: DialogBuilder.() -> Unit): AbstractCollector =
            DialogHostKt.createViewModelFor(host, content)

        /** [toggleSelection] with the defaults the set bits of [mask] ask for (the Java lambdas' form: ShowDialogAction). */
        @JvmStatic
        fun toggleSelectionDefaults(host: DialogHost, expectedModel: AbstractCollector?, enabled: Boolean, type: PlanType?, mask: Int): Boolean =
            DialogHostKt.toggleSelectionWithDefaults(host, expectedModel, enabled, type, mask)
    }

    object DialogHostKt {
        /** What a link the app doesn't know opens (DeepLinkHandler's default dialog). */
        @JvmStatic
        fun openDialog(host: DialogHost, mode: app.di.DialogMode) {
            when (mode) {
                app.di.DialogMode.DEFAULT -> host.loadViewModel(null) {
                    setTitle(dralalio.launcher.R.string.deep_link_unknown_title)
                    setMessage(dralalio.launcher.R.string.deep_link_unknown_text)
                    setPositiveButton(dralalio.launcher.R.string.button_okay)
                }
            }
        }

        @JvmStatic
        fun createViewModelFor(selectionHost: DialogHost, factory: DialogBuilder.() -> Unit): AbstractCollector {
            return selectionHost.loadViewModel(null, factory)
        }

        // Bits 0 and 2 of the mask replace the first and third arguments with null.
        @JvmStatic
        fun toggleSelectionWithDefaults(selectionHost: DialogHost, collector: AbstractCollector?, flag: Boolean,
                                        planType: PlanType?, mask: Int): Boolean {
            return selectionHost.toggleSelection(if (mask and 1 != 0) null else collector, flag, if (mask and 4 != 0) null else planType)
        }
    }
}

/** [DialogHost.toggleSelection] with its defaults, as the Kotlin screens call it (BatchedNotificationsActivity). */
fun DialogHost.toggleSelectionDefaults(expectedModel: AbstractCollector? = null, enabled: Boolean, type: PlanType? = null): Boolean =
    toggleSelection(expectedModel, enabled, type)

/** Opens the dialog that [factory] builds on this host (CalendarSyncJob's `host.createViewModelFor`). */
fun DialogHost.createViewModelFor(factory: DialogBuilder.() -> Unit): AbstractCollector =
    DialogHost.DialogHostKt.createViewModelFor(this, factory)

/** Opens the dialog that [content] builds on [host] (AnalyticsRequestHandler's top-level form of DialogHostKt.createViewModelFor). */
@JvmName("createViewModelOn")
fun createViewModelFor(host: DialogHost, content: DialogBuilder.() -> Unit): AbstractCollector =
    DialogHost.DialogHostKt.createViewModelFor(host, content)
