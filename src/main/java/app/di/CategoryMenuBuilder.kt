/*
 * Collects eligible folders for a launcher item's category menu and shows them in a list dialog.
 * buildCategoryMenu filters itemSource's items through FolderRules.isEligible and loads each
 * folder's feed and, on Dispatchers.IO, its contents. It keeps only folders where both loads
 * return non-null. The resulting FolderGroup list goes to a MenuPopulator, which the dialog calls
 * with a ListDialog.Builder. It adds a music entry, a blacklist entry for app shortcuts, and
 * per-folder plus create-folder entries when the item is not itself an eligible LocationSource.
 * Every entry's click action receives this builder as its parent.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost as LauncherDialog
import dralalio.launcher.dialog.selectionCallbackWithMenu
import app.ItemInfo as LauncherItem
import app.di.DialogViewModel as ProBenefitPresenter
// The pop-up editor's receiver and services, which the menu hands PopupWidgetController (PreloadTask's loadWidgets)
import app.di.ItemReceiver as LauncherPreferences
import app.di.LoadOptions as LauncherContext
import dralalio.launcher.dialog.ListDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the "Add to category" dialog menu for a launcher item.
 */
class CategoryMenuBuilder(
    // a field: ViewClickAction2 (Java) launches on it
    @JvmField
    val scope: CoroutineScope,
    val itemSource: ItemRepository,
    val contentsSource: DialogRenderer,
    val dispatcher: ProBenefitPresenter,
    val context: LauncherContext,
    val settings: PopupWidgetController,
    val prefs: LauncherPreferences,
    val dialog: LauncherDialog
) {

    /** The menu's open state (DialogDismissAction, the menu's selection callback, lets go of its item). */
    @JvmField val collector = MenuCollector()

    suspend fun buildCategoryMenu(item: LauncherItem) {
        // Eligible folders whose feed and contents could both be loaded
        val folders = mutableListOf<FolderGroup>()
        // Folders are processed one at a time, so each folder's loads finish before the next
        // starts, and a null feed or null contents skips that folder.
        for (i in itemSource.loadItems().filter { FolderRules.isEligible(it) }) {
            val c = contentsSource.loadFeed(i, false) ?: continue
            // Only the contents load moves to Dispatchers.IO, while loadFeed runs on whatever
            // dispatcher the caller uses.
            val fc = withContext(Dispatchers.IO) {
                contentsSource.loadFolderContents(i)
            } ?: continue
            // The group's items are the feed's items followed by the contents' items, and the
            // folder's menu summary is built from them.
            folders.add(FolderGroup(i, c, c.items + fc.items))
        }

        // Show as dialog
        dialog.selectionCallbackWithMenu(MenuPopulator(item, this, folders))
    }

    class FolderGroup(val item: LauncherItem, val contents: Feed, val items: Collection<LauncherItem>)

    /**
     * Ids come from itemId in insertion order: for an AppShortcutItem with two folders, music gets
     * 0, blacklist 1, the folders 2 and 3, and create 4.
     */
    private class MenuPopulator(
        private val item: LauncherItem,
        private val parent: CategoryMenuBuilder,
        private val folders: List<FolderGroup>
    ) : Function1<ListDialog.Builder, Unit> {

        // Running id of the menu entries
        private var itemId = 0

        override fun invoke(builder: ListDialog.Builder) {
            builder.setTitleRes(R.string.app_options_add_to_category)
            builder.addItem(
                id = itemId++,
                titleRes = R.string.category_music_v2,
                summaryRes = R.string.app_options_music_summary_v2,
                icon = ListDialog.Builder.createIconRes(R.drawable.ic_music_note_24dp),
                onClick = MusicToggleAction(parent, item)
            )
            // Blacklist (app shortcuts only)
            if (item is AppShortcutItem) {
                builder.addItem(
                    id = itemId++,
                    titleRes = R.string.category_blacklist,
                    summaryRes = R.string.hide_apps_optimize_app_list,
                    icon = ListDialog.Builder.createIconRes(R.drawable.ic_eye_crossed_24dp),
                    onClick = BlacklistToggleAction(parent, item)
                )
            }
            // Folder actions only for items that are not folders themselves
            val isCategoryable = if (item is LocationSource) FolderRules.isEligible(item) else false
            // An item that is not a LocationSource, or a LocationSource that fails
            // FolderRules.isEligible, gives false, so the folder entries appear.
            if (!isCategoryable) {
                DialogRenderer.FolderSink.remove(parent.contentsSource, item)
                for (group in folders) {
                    val folder = group.item
                    val entries = group.items
                    // An empty group shows the pop_up_folder_empty text; otherwise
                    // ItemText.joinNames builds the summary from the entry titles with the
                    // arguments 3 and null.
                    val summary = if (entries.isEmpty()) {
                        builder.context.getText(R.string.pop_up_folder_empty)
                    } else {
                        ItemText.joinNames(entries, 3, null) { it.title }
                    }
                    builder.addItem(
                        id = itemId++,
                        title = folder.title,
                        summary = summary,
                        icon = ListDialog.Builder.createIconRes(R.drawable.ic_folder_24dp),
                        onClick = FolderItemAction(group, item, parent, folder)
                    )
                }
                builder.addItem(
                    id = itemId++,
                    titleRes = R.string.pop_up_folder_create,
                    icon = ListDialog.Builder.createIconRes(R.drawable.ic_folder_create_24dp),
                    onClick = CreateFolderAction(parent, item)
                )
            }
            // The dismiss callback is attached only after every entry has been added to the
            // builder.
            ListDialog.Builder.selectionCallback(builder, DialogDismissAction(parent))
        }
    }
}
