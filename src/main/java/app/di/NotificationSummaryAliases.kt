package app.di

import androidx.recyclerview.widget.SortedList
/*
 * The notification summary's (NotificationSummaryDialog, ItemSyncSession) names for classes, members and kotlin
 * collection calls that stand in the project or the library under another name.
 */

/** A summary row's notification: the `Job` row keeps it as its container. */
val Job.wrapper: ItemWrapper
    get() = container

/** The heading of a summary group (an app's notifications): [label] is the app's name as its notification shows it. */
class GroupInfo(val label: CharSequence)

fun NotificationItem.groupInfo() = GroupInfo(viewModel.appName ?: "")

/** The sheet's time source, its `TimeTextFormatter`. */
val NotificationSummaryDialog.timeProvider: TimeTextFormatter
    get() = summaryRegistry

/** The sheet's coroutine scopes: the dialog's main scope (list updates) and its work scope (the clock's ticks). */
val NotificationSummaryDialog.scope
    get() = mainScope

val NotificationSummaryDialog.timeScope
    get() = workScope

/** Who the sheet's session reports to: the sheet itself while it is shown. */
val NotificationSummaryDialog.listener
    get() = model.listener

/** The summary builds its rows as a plain list; each of them is a ListItem. */
@Suppress("UNCHECKED_CAST")
fun SortedList<ListItem>.batchConfig(items: List<Any>) = addAll(items as Collection<ListItem>)

@Suppress("UNCHECKED_CAST")
fun SortedList<ListItem>.replaceAll(items: List<Any>) = replaceAll(items as Collection<ListItem>)

/** kotlin's `first` as the decompiled summary calls it. */
object ListOps {
    fun <T> first(list: List<T>): T = list.first()
}

/** kotlin's in-place list calls as the decompiled summary calls them. */
object MutableLists {
    /** Adds [elements] to the end of [to]. */
    fun addAll(elements: Collection<Any>, to: MutableList<Any>): Boolean = to.addAll(elements)

    /** Removes the elements for which [predicate] (a Java `Function1`, as HiddenFilter) gives [predicateResultToRemove] (kotlin's `filterInPlace`). */
    @Suppress("UNCHECKED_CAST")
    fun <T> filterInPlace(list: MutableList<T>, predicate: Function1<*, *>, predicateResultToRemove: Boolean): Boolean =
        list.removeAll { (predicate as (T) -> Any?)(it) == predicateResultToRemove }
}

/** kotlin's empty list. */
object EmptyLists : List<Nothing> by emptyList() {
    val EMPTY: List<Nothing> = emptyList()
}

/** The summary group's rows: a group summary (the app's "3 new messages") heads the group and is no row of its own. */
typealias GroupEntryFilter = HiddenFilter

/** A summary group's rows, newest first. */
class EntryComparator : Comparator<ItemWrapper> {
    override fun compare(a: ItemWrapper, b: ItemWrapper): Int = b.item.notification.`when`.compareTo(a.item.notification.`when`)
}

/** The summary's held notifications, the first of the batcher's partition (DeferredValueCoroutine). */
val Pair<List<NotificationItem>, List<NotificationItem>>.notification: List<NotificationItem>
    get() = first

/** The dots' setting source as DotsEnabledCoroutine names it: the home model's icon pack settings (LauncherDialogs). */
val app.DataRepository.errorReporter: LauncherDialogs
    get() = iconPackSettings

/** The batched notifications screen, which shows the summary session's sheet (PanelHideContinuation's panel). */
typealias PanelController = dralalio.launcher.notification.batching.BatchedNotificationsActivity

/** The screen's dialog host. */
val PanelController.dialogHost: dralalio.launcher.dialog.DialogHost
    get() = dialogManager

/** Shows [collector]'s sheet (DialogHost.applySelection; a null [planType] keeps the sheet's own). */
fun dralalio.launcher.dialog.DialogHost.present(collector: AbstractCollector, planType: PlanType?) = applySelection(collector, planType)
