package app.di

import android.view.View
import app.ItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * What the "Add to category" menu (CategoryMenuBuilder, J18) names and no file of the first commit declares: which
 * items are folders, the entries' actions on the launcher's feeds (Navigator: the media apps 1, the hidden apps 9, a
 * folder's own feed), the folders it lists and their members' names.
 */

/** Folders are the shortcut items of the folder type (FolderUtils). */
object FolderRules {
    @JvmStatic
    fun isEligible(item: ItemInfo): Boolean = item is LocationSource && FolderUtils.isFolder(item)
}

object ItemText {
    /** The names of at most [limit] items, comma separated, [truncated] (an ellipsis when null) after the rest. */
    fun joinNames(items: Collection<ItemInfo>, limit: Int, truncated: CharSequence?, name: (ItemInfo) -> CharSequence): CharSequence =
        items.joinToString(limit = limit, truncated = truncated ?: "…", transform = name)
}

/** The launcher's items among which the menu finds the folders: the model's shortcut items. */
fun ItemRepository.loadItems(): List<ItemInfo> = environment.settings.getSources()

/** A folder's feed (its items). */
fun DialogRenderer.loadFeed(folder: ItemInfo, indexPage: Boolean): Feed? = getFeed(folder, indexPage)

/** A folder's widget group, the rest of its contents. */
fun DialogRenderer.loadFolderContents(folder: ItemInfo): Feed? = getGroup(folder)

/** A new folder's feed, to put the item in. */
fun DialogRenderer.prepare(folder: ItemInfo, indexPage: Boolean): Feed = requireNotNull(getFeed(folder, indexPage))

fun Feed.bindTo(item: ItemInfo) = addItem(item)

/**
 * The new folder takes its place among the app list's folders (the folder store, kind 3, where AppListBase lists
 * them); DialogViewModel.resolveFolderTarget has already shown it (FolderCreatedAction).
 */
@Suppress("UNUSED_PARAMETER")
fun PopupWidgetController.applyLocation(folder: LocationSource, prefs: ItemReceiver, context: LoadOptions) =
    presenter.getPopularFeed().addItem(folder)

/** Puts [item] into [feed], or takes it out when it is there already. */
private fun toggle(feed: Feed, item: ItemInfo) = if (feed.contains(item)) feed.remove(item) else feed.addItem(item)

/** "Media apps": the item joins the media apps (or leaves them). */
class MusicToggleAction(private val menu: CategoryMenuBuilder, private val item: ItemInfo) : (View) -> Unit {
    override fun invoke(view: View) = toggle(menu.contentsSource.mediaApps(), item)
}

/** "Hidden apps": the app leaves the app list (or comes back). */
class BlacklistToggleAction(private val menu: CategoryMenuBuilder, private val item: AppShortcutItem) : (View) -> Unit {
    override fun invoke(view: View) = toggle(menu.contentsSource.blacklist(), item)
}

/** A folder's entry: the item goes into the folder (or out of it). */
class FolderItemAction(
    private val group: CategoryMenuBuilder.FolderGroup,
    private val item: ItemInfo,
    private val menu: CategoryMenuBuilder,
    private val folder: ItemInfo,
) : (View) -> Unit {
    override fun invoke(view: View) = toggle(group.contents, item)
}

/**
 * "Create folder": the first commit's click, ViewClickAction2 (a raw Function1 for Java), as the menu's (View) -> Unit: a new
 * folder (DialogViewModel's destination and Pro rules) with the item in it, then its explanation.
 */
fun CreateFolderAction(menu: CategoryMenuBuilder, item: ItemInfo): (View) -> Unit {
    val click = ViewClickAction2(menu, item)
    return { view -> click.invoke(view) }
}

/** What ViewClickAction2 launches on the menu's scope: AwaitBindCoroutine's body (its completion is kotlin's to hand). */
class ViewLaunchCoroutine(private val menu: CategoryMenuBuilder, private val item: ItemInfo, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = menu.awaitBind(item)
}

/** The item a menu is open for (the menu's dismiss, DialogDismissAction, lets go of it). */
class LinkerConfig(@JvmField var owner: ItemInfo?)

/** The category menu's open state. */
class MenuCollector {
    var config: LinkerConfig? = null
}
