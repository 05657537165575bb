package app.di

import app.SaveEventLog
import dralalio.launcher.savesystem.Database

// The DAO getters LauncherModel calls, on the Database's own getters. The first commit's names are
// the renamer's: "flagDao" deletes an item's own feeds (Feed rows whose id is the item's packed key,
// types 1 and 3), "positionDao" its custom icons (CustomIcon by item type and id), "usageDao" keeps its
// launch rows but forgets the item (Oc, item id set to 0).

/** The Widget table (the model's placed widgets, item key type 1). */
fun Database.widgetDao(): SaveEventLog = saveEvents

/** The App table. */
fun Database.appDao(): AppDao = saveQueue

/** The Shortcut table. */
fun Database.shortcutDao(): ShortcutDao = saveStore

/** The Feed table, as the model cleans up after a removed item. */
fun Database.flagDao(): DaoBase = saveLog

/** The CustomIcon table, as the model cleans up after a removed item or starts afresh. */
fun Database.positionDao(): ThumbnailCache = saveHandler

/** The Oc table (launches), as the model cleans up after a removed item. */
fun Database.usageDao(): EntryWriter = saveMetadata

/** Deletes the feed of this id and type (DELETE FROM Feed WHERE id = ? AND type = ?). */
fun DaoBase.delete(id: Int, type: Int) = deleteItem(id, type)

/** Deletes the custom icons of the item of this type and id. */
fun ThumbnailCache.delete(itemType: Int, itemId: Int) = deleteByItem(itemType, itemId)

/** Sets the launch rows of the item of this type and id to the unknown item. */
fun EntryWriter.delete(itemType: Int, itemId: Int) = setItemWithUnknownItemId(itemType, itemId)

/** The item's packed key (type and id in one int), the id of its own feeds. */
fun ItemKey.uniqueId(): Int = intValue()

/** A widget row's id (the snapshot's first field, the item key's id). */
var WidgetSnapshot.id: Int
    get() = widgetId
    set(value) {
        widgetId = value
    }

/** Deletes the app rows with these ids (the model's list of removed keys). */
fun AppDao.deleteByIds(ids: List<Int>) = deleteByIds(ArrayList(ids))

/** Deletes the shortcut rows with these ids (the model's list of removed keys). */
fun ShortcutDao.deleteByIds(ids: List<Int>) = deleteByIds(ArrayList(ids))

// DatabaseReinitializer's names. For a Shortcut row: `flag` is its type (0 a system shortcut), `displayFlags`
// its flags, `title`/`originalTitle`/`subtitle` its label, original label and long label, `iconCache` the
// label's search key (normalized_label, what `resolver.load(title, true)` gives), `timestamp` its time stamp.
// For a widget row: `key` is its label, `rank` the label's search key (normalized_label).

/** Every shortcut row (the labels and icons are rebuilt for all of them). */
val ShortcutDao.shortcuts: ArrayList<ShortcutRecord>
    get() = allRows

val ShortcutRecord.flag: Int
    get() = type

val ShortcutRecord.displayFlags: Int
    get() = flags

var ShortcutRecord.timestamp: Long
    get() = timeStamp
    set(value) {
        timeStamp = value
    }

var ShortcutRecord.title: String?
    get() = label
    set(value) {
        label = value
    }

var ShortcutRecord.originalTitle: String?
    get() = previousLabel
    set(value) {
        previousLabel = value
    }

var ShortcutRecord.subtitle: String?
    get() = longLabel
    set(value) {
        longLabel = value
    }

var ShortcutRecord.iconCache: String?
    get() = normalizedLabel
    set(value) {
        normalizedLabel = value
    }

val WidgetSnapshot.key: String
    get() = label

var WidgetSnapshot.rank: String
    get() = subtitle
    set(value) {
        subtitle = value
    }

/** The search key of a label or query (lower-cased when asked). */
fun Serializer.load(text: CharSequence?, lowerCase: Boolean): String = format(text, lowerCase)


/** The App row of this activity of the package for the user (the launcher's own row), or null. */
fun AppDao.find(packageName: String, className: String, user: Long): AppEntity? =
    getByComponent(packageName, className, user)

/** DatabaseReinitializer's flag for reading the pinned system shortcuts: the launcher can pin shortcuts (API 26). */
val BuildFlags.Companion.SHOW_PINNED_SHORTCUTS: Boolean
    get() = pinnedShortcuts

/** Whether the system shortcuts can be read (the launcher holds the shortcut host permission). */
val ActivityInfoResolver.isSupported: Boolean
    get() = hasShortcutHostPermission()

// DatabaseReinitializer matches each stored system shortcut (`saved.key`) with the system's own (`resolved.key`,
// a ShortcutEntity): by package and shortcut id (the user serial is normalized on the way into the table).

val ShortcutRecord.key: Pair<String, String>
    get() = Pair(packageName, shortcutId)

val ShortcutEntity.key: Pair<String, String>
    get() = Pair(packageName, id)

/** The system shortcut's long label (copied into the stored row's long label when it differs from the title). */
val ShortcutEntity.subtitle: CharSequence?
    get() = longLabel
