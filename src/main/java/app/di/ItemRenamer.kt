/*
 * Opens a rename sheet for one launcher item and applies the name the user enters. Building the
 * object launches work in the given scope. That work looks up the item's current label off the
 * main thread, then builds the sheet with the label prefilled. For app shortcuts the label comes
 * from the resolved activity, and for location sources from the stored shortcut. Confirming calls
 * applyRename, which turns the text into a rename value (null means reset), passes it to
 * PurchaseFlow.runLoop and then logs an event.
 */
package app.di

import kotlinx.coroutines.Dispatchers

import android.text.InputType
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ItemInfo
import dralalio.launcher.dialog.createViewModelFor
import dralalio.launcher.dialog.DialogContentBuilder
import dralalio.launcher.dialog.SimpleSheetDialog
import com.google.android.material.textfield.TextInputLayout
import android.widget.EditText

class ItemRenamer(
    private val item: ItemInfo,
    private val dialog: DialogHost,
    private val launcherApps: ActivityInfoResolver,
    private val database: Database,
    private val analytics: AnalyticsTracker2,
    @JvmField
    internal val scope: CoroutineScope,
    private val settings: AppSettings,
) {

    /** The item being renamed (ContextRepositorySuspendLambda's body reads it as `item`). */
    internal val renamedItem: ItemInfo
        get() = item

    /**
     * The label has to be known before the sheet is built, because it seeds the field, the
     * validity check and the reset comparison.
     */
    init {
        scope.launch {
            val label = withContext(Dispatchers.Default) {
                when (item) {
                    is AppShortcutItem -> {
                        // If the activity doesn't resolve or has no label, the result is an empty
                        // string, not null.
                        launcherApps.resolveActivity(item.componentInfo)?.label?.toString().orEmpty()
                    }
                    is LocationSource -> {
                        // A missing stored shortcut fails the launched coroutine.
                        val shortcut = database.getSaveStore().findShortcut(item.key.id)
                            ?: error("Shortcut entity null")
                        shortcut.customLabel ?: shortcut.fallbackLabel
                    }
                    else -> throw SwitchCaseException(item.toString())
                }
            }
            dialog.createViewModelFor { dialogInternal ->
                dialogInternal.setDrawableProvider(true, true, ContextRepositorySuspendLambda(this@ItemRenamer, null))
                dialogInternal.setTitle(dialogInternal.context.getString(R.string.app_options_rename, item.title))
                val allowSuggestions = item is LocationSource && item.canRename
                // Suggestions are turned off unless the item allows them
                val inputType = when {
                    allowSuggestions -> InputType.TYPE_CLASS_TEXT
                    else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
                // The field starts with the looked-up label rather than the title, and
                // ItemPolicy.isRenameValid checks each edit against that label.
                dialogInternal.setInputField(
                    hint = item.title,
                    initialValue = label,
                    singleLine = false,
                    inputType = inputType,
                    onCancel = {},
                    onInputDone = { text -> applyRename(text, label) },
                    onInputChanged = { text -> ItemPolicy.isRenameValid(label, text) },
                )
            }
        }
    }

    // The sheet's field as the first commit's decompiled rename builds it: its confirm is TextInputAction (this
    // renamer and the looked-up label), which launches ShowDialogJob in this renamer's scope: the same
    // applyRename(text, label) as onInputDone, then the sheet closes
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun DialogContentBuilder.setInputField(
        hint: CharSequence?, initialValue: String, singleLine: Boolean, inputType: Int,
        onCancel: () -> Unit, onInputDone: suspend (String) -> Unit, onInputChanged: (String) -> Boolean,
    ) = setRenameField(
        hint, initialValue, singleLine, inputType, onCancel, onInputChanged,
        TextInputAction(this@ItemRenamer, initialValue) as (SimpleSheetDialog, TextInputLayout, EditText) -> Any?,
    )

    internal suspend fun applyRename(text: String, label: String) {
        // Empty text, or text equal to the label, means reset: with label "Mail" and input "Mail"
        // the rename is null.
        val rename = if (StringUtils2.isNullOrEmpty(text) || text == label) {
            null // Reset to label
        } else {
            text
        }
        // The check is against the title, not the label: when the text already equals the title,
        // nothing runs and no event is logged.
        if (text == item.title) {
            // No changes necessary
        } else {
            // Mode, settings, resolver, database, analytics and scope come from settings, not from
            // this renamer's own constructor fields.
            PurchaseFlow.runLoop(
                PurchaseParams(
                    item = item,
                    rename = rename,
                    mode = settings.featureMode,
                    settings = settings.defaultSettings,
                    launcherApps = settings.launcherApps,
                    database = settings.database,
                    analytics = settings.analytics,
                    scope = settings.scope,
                )
            )
            // This runs only after runLoop returns, so an exception from it skips the event.
            analytics.logEvent("details_rename")
        }
    }
}
