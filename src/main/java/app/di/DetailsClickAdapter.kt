package app.di

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * What a tap on an entry of an item's options sheet does (TileAdapter's binder, ItemOptionsDialog's
 * DetailsClickAdapter): the entry's own change (a switch flips), then the option of its kind for the
 * sheet's item. Declared nowhere in the first commit.
 */
class DetailsClickAdapter(@JvmField val helper: ItemOptionsHelper) : (DetailsItem, Any, View) -> Unit {
    override fun invoke(item: DetailsItem, holder: Any, view: View) {
        item.onItemClick(holder as RecyclerView.ViewHolder)
        helper.perform(item.type, view)
    }
}

/** Runs the option [type] of the sheet's item; the sheet closes unless the option changes the sheet itself. */
fun ItemOptionsHelper.perform(type: OptionType, view: View) {
    val dialog = appState
    val item = appItem
    val packageUri = Uri.fromParts("package", item.itemType.packageName, null)
    when (type) {
        // "More" puts the options kept aside in its place (ExpandListRef); the sheet stays
        OptionType.MORE -> {
            clipboardBridge.invoke()
            return
        }
        OptionType.APP_INFO -> context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        OptionType.UNINSTALL -> context.startActivity(
            Intent(Intent.ACTION_DELETE, packageUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        OptionType.LAUNCHER_PRO_SCREEN -> proOffer.value.onClick.invoke(view)
        // "Edit <item>": the item's pop-up editor (SourceTargetSuspend) takes the options' place
        OptionType.EDIT_POP_UP_EXPANDED, OptionType.EDIT_POP_UP_PROMINENT ->
            pickImageIntentFactory.launch { sourceTargetSuspend(this@perform, item) }
        // A shortcut joins the app list or leaves it (SessionStartupCoroutine)
        OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST, OptionType.SHORTCUT_REMOVE_FROM_APP_LIST ->
            pickImageIntentFactory.launch { SessionStartupCoroutine(this@perform, option(type)) }
        OptionType.EDIT_PARENT_POP_UP -> (target as? ItemAction)?.let { action ->
            pickImageIntentFactory.launch { sourceTargetSuspend(this@perform, action.parent) }
        }
        // The sheet's icon: the item's change-icon sheet (ItemObserverContinuation) takes the options' place
        OptionType.EDIT_ICON_OR_NAME -> {
            dialog.dataSource.scope.launch { ItemObserverContinuation(dialog).observe() }
            return
        }
        // A widget of a pop-up's widget row: the pop-up, which the sheet replaced, comes back with its widget row's
        // height slider (QuickReplyDialog's resize layout)
        OptionType.WIDGET_RESIZE -> (dialog.model.lastModel as? AppDrawerViewModel)?.pendingRefresh = true
        // A home widget: the home's resize sheet (ResizeDialog) takes the options' place
        OptionType.WIDGET_MOVE_AND_RESIZE -> {
            val koin = org.koin.core.context.GlobalContext.get()
            dialog.dialogManager.applySelection(
                LauncherScreen(koin.get(), koin.get(), koin.get(), koin.get(), koin.get()), null
            )
            return
        }
        // A home widget: the fill-screen dialog (its picture, text, and the button that switches the home widget
        // stack's HOME_WIDGET_STACK_FILL_SCREEN) takes the options' place
        OptionType.WIDGET_FILL_SCREEN -> {
            val enabled = moveHelper.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false)
            @Suppress("UNCHECKED_CAST")
            dralalio.launcher.dialog.DialogHost.show(
                mEncryptionHelper, FillScreenDialogAction(enabled, moveHelper) as (dralalio.launcher.dialog.DialogBuilder) -> Unit
            )
            return
        }
        // The item's place in the launcher's feeds (Navigator): hidden from the app list (J21: the blacklist feed,
        // whose items the sorted app list leaves out) or shown again, a favourite, a suggestion the user doesn't want
        OptionType.BLACKLIST_ADD, OptionType.BLACKLIST_ADD_ADVANCED -> pickIconOrNameActivityFactory.blacklist().addItem(item)
        OptionType.BLACKLIST_REMOVE -> pickIconOrNameActivityFactory.blacklist().remove(item)
        OptionType.FAVORITES_ADD -> pickIconOrNameActivityFactory.favorites().addItem(item)
        OptionType.FAVORITES_ADD_FROM_BLACKLIST -> {
            pickIconOrNameActivityFactory.blacklist().remove(item)
            pickIconOrNameActivityFactory.favorites().addItem(item)
        }
        // The first commit's body (ConditionalActionCoroutine): a shown suggestion joins the most-used blacklist
        OptionType.SUGGESTIONS_REMOVE -> pickImageIntentFactory.launch { conditionalActionCoroutine() }
        OptionType.SUGGESTIONS_ADD -> pickIconOrNameActivityFactory.removedSuggestions().remove(item)
        // The category menu (CategoryMenuBuilder, J18) takes the options' place: media apps, hidden apps, the folders
        OptionType.ADD_TO_CATEGORY -> {
            pickImageIntentFactory.launch { openCategoryMenu() }
            return
        }
        // The sheet's title: the rename sheet (ItemRenamer, J20), prefilled with the label
        OptionType.EDIT_ICON_OR_NAME_PROMINENT -> {
            val koin = org.koin.core.context.GlobalContext.get()
            ItemRenamer(item, mEncryptionHelper, koin.get(), koin.get(), koin.get(), pickImageIntentFactory, koin.get())
        }
        else -> return
    }
    dialog.show()
}

/** The sheet's icon: edits the item's icon or name (OptionType.EDIT_ICON_OR_NAME). */
class OptionClickListener(private val kind: Int, private val dialog: ItemOptionsDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.optionsHelper.perform(OptionType.EDIT_ICON_OR_NAME, view)
    }
}

/** The sheet's title: renames the item (OptionType.EDIT_ICON_OR_NAME_PROMINENT). */
class LabelClickListener(private val kind: Int, private val dialog: ItemOptionsDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.optionsHelper.perform(OptionType.EDIT_ICON_OR_NAME_PROMINENT, view)
    }
}

/** The options' helper under the name ConditionalActionCoroutine gives it, and the feeds it reads there. */
typealias AppActions = ItemOptionsHelper

/** The most-used apps shown (Navigator's suggestions, feed 6). */
val AppActions.suggestions: Feed
    get() = pickIconOrNameActivityFactory.suggestions()

fun Feed.isSuggested(item: app.ItemInfo): Boolean = contains(item)

/** The most-used blacklist: the suggestions the user doesn't want (Navigator's removedSuggestions, feed 7). */
val AppActions.blacklist: Feed
    get() = pickIconOrNameActivityFactory.removedSuggestions()
