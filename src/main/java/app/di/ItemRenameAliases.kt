package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import app.ItemInfo
import dralalio.launcher.dialog.DialogContentBuilder
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/*
 * Names that ItemRenamer (J20) gives to what stands under other names, and the little it names that stands
 * nowhere in the first commit.
 */

/** The model task environment a rename is built from: TaskRunner2 (ActivityUpdateTask's services). */
typealias AppSettings = TaskRunner2

/** The model's app entity services (ItemLabelUpdateTask's AppEntityFactory source). */
val TaskRunner2.featureMode: ClockProvider
    get() = crashReporter

/** The model transaction a rename runs in. */
val TaskRunner2.defaultSettings: LauncherModel.ItemTransaction
    get() = settings

val TaskRunner2.launcherApps: ActivityInfoResolver
    get() = logger

/** The model's database scope. */
val TaskRunner2.scope: kotlinx.coroutines.CoroutineScope
    get() = appCache

/** The rename task, under the names ItemRenamer gives its arguments: ItemLabelUpdateTask, not started yet. */
fun PurchaseParams(
    item: ItemInfo,
    rename: String?,
    mode: ClockProvider,
    settings: LauncherModel.ItemTransaction,
    launcherApps: ActivityInfoResolver,
    database: dralalio.launcher.savesystem.Database,
    analytics: TransactionSource,
    scope: kotlinx.coroutines.CoroutineScope,
): ItemLabelUpdateTask = ItemLabelUpdateTask(item, rename, scope, settings, database, launcherApps, analytics, mode)

/** What a new name may be: none (the item's own label comes back) or one with more than blanks. */
object ItemPolicy {
    fun isRenameValid(label: String, text: String): Boolean = text.isEmpty() || text.isNotBlank()
}

/** The name the user gave a kept shortcut, when one is stored. */
val ShortcutRecord.customLabel: String?
    get() = label

/** The shortcut's label before the user renamed it, or none (LocationSource's title falls back the same way). */
val ShortcutRecord.fallbackLabel: String
    get() = previousLabel ?: ""

/** Whether a shortcut's name is the user's to edit: one the launcher keeps (isRenamable). */
val LocationSource.canRename: Boolean
    get() = isRenamable()

/** The renamed item (ContextRepositorySuspendLambda's body reads it; ItemRenamer keeps it private). */
internal val ItemRenamer.item: ItemInfo
    get() = renamedItem

/** The rename sheet's icon: ContextRepositorySuspendLambda's body, the item's icon, as the sheet's icon loader. */
fun ContextRepositorySuspendLambda(renamer: ItemRenamer, completion: Continuation<*>?): suspend (Context) -> Drawable? =
    { context -> renamer.ContextRepositorySuspendLambda(context) as Drawable? }

/** The sheet's small icon, loaded when it shows (DialogContentBuilder.setIconLoader). */
fun DialogContentBuilder.setDrawableProvider(tint: Boolean, large: Boolean, loadIcon: suspend (Context) -> Drawable?) =
    setIconLoader(tint, large, loadIcon)

/**
 * The sheet's text field (DialogContentBuilder.setTextInput) starting from [initialValue]: its confirm (the Okay
 * button or the keyboard's done key) hands a valid text ([onInputChanged]) once to [confirm], the first commit's
 * TextInputAction (which renames through ShowDialogJob, then closes the sheet); closing it otherwise is [onCancel].
 */
fun DialogContentBuilder.setRenameField(
    hint: CharSequence?,
    initialValue: CharSequence?,
    singleLine: Boolean,
    inputType: Int,
    onCancel: () -> Unit,
    onInputChanged: (String) -> Boolean,
    confirm: (SimpleSheetDialog, TextInputLayout, EditText) -> Any?,
) {
    var confirmed = false
    setTextInput(
        hint = hint,
        prefill = initialValue,
        inputType = if (singleLine) inputType else inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
        validate = { dialog, layout, editText ->
            if (!confirmed && onInputChanged(editText.text.toString())) {
                confirmed = true
                confirm(dialog, layout, editText)
            }
            false
        },
    )
    setOnDialogClosed { _, _ -> if (!confirmed) onCancel() }
}

/** The rename sheet's confirm job TextInputAction launches in the renamer's scope: [showDialogJob] with the typed text, the stored name and the sheet. */
class ShowDialogJob(
    private val renamer: ItemRenamer,
    private val text: String,
    private val name: String,
    private val dialog: SimpleSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showDialogJob(renamer, text, name, dialog)
}
