package app.di

import dralalio.launcher.savesystem.Database

/*
 * BucketedUsageLoader's names (J81, J82) for the usage review's stores. Its YearInReviewRepository is DialogHost2 (an
 * import alias, as it reads the review's nested classes): the command `surveyinternal` (ItemHolderHost) makes one with
 * ListItemFactory.create, and MessageInsertJob, OveruseSurveyLoader and AnimateTextSuspend read DialogHost2's members on it.
 */

/** The review's item model (DialogHost2's `appInfoSource`, first commit `AppInfoSource`): its items by key. */
typealias AppInfoSource = ModelApi

fun AppInfoSource.appInfoMap(): Map<ItemKey, app.ItemInfo> = getItemMap()

/** The app launches: the items' Oc rows of the review's save metadata, their item under the loader's name. */
val DialogHost2.packageEntryDao: EntryWriter
    get() = saveMetadata

fun EntryWriter.loadBetween(from: Long, to: Long): List<ActivityRecord> = listInRange(from, to)

val ActivityRecord.packageName: ItemKey
    get() = item

/** The notification opens: the clicked notifications of the review's timeline, at the time they were opened. */
val DialogHost2.notificationDao: TimelineDao
    get() = clock

@Suppress("UNCHECKED_CAST")
fun TimelineDao.loadBetween(from: Long, to: Long): List<NotificationEntity> = findBetween(from, to) as List<NotificationEntity>

fun NotificationEntity.appKey(users: UserHandleHelper): AppKey = toAppKey(users)

val NotificationEntity.timestamp: Long
    get() = removedTime

/** The screen-on sessions (the screen-state rows), oldest first. */
fun Database.eventDao(): app.SaveListener = saveListener

fun app.SaveListener.loadActivities(from: Long, to: Long): List<ActivityEntity> = between(from, to)

/** The hidden apps (the app list's blacklist, `excludedItems()`), which the loader leaves out unless asked for them. */
val DialogHost2.timeSource: Navigator
    get() = saveInfoSource

val AppListRepository.value: List<app.ItemInfo>
    get() = hiddenItems

/** The app of a package and user as the shortcut store resolves it (a package the model lacks is an AppPackageItem). */
val DialogHost2.calendar: ShortcutStore
    get() = iconPackApi

fun ShortcutStore.findItem(key: AppKey): app.ItemInfo? = resolveAppInfo(key)

typealias PlaceholderAppInfo = AppPackageItem

/** One launch (type 1) or notification open (type 2) of an app, as the loader sorts them by time. */
class UsageEvent(val packageUser: AppKey, val timestamp: Long, val type: Int)

/**
 * The loader's event (DialogHost2's own SortableTimestamp is the counter it credits, the loader's UsageCounter), made on
 * DialogHost2's companion (its `companion object` takes the next line's `data` as its name).
 */
fun DialogHost2.data.SortableTimestamp(packageUser: AppKey, timestamp: Long, type: Int): UsageEvent =
    UsageEvent(packageUser, timestamp, type)
