package app.di

/**
 * UnusedItemCleaner's filter of the model's shortcuts (`PropertyOrder.predicate`): the ones still
 * pinned with the system (locked), which an unused shortcut gives back (IconCache.unlock; on a
 * shortcut that is not locked it does nothing).
 */
object PropertyOrder {
    val predicate: (LocationSource) -> Boolean = { shortcut -> shortcut.isLocked }
}
