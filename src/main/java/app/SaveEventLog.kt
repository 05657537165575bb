package app

import app.di.WidgetSnapshot

/**
 * The DAO of Database.getSaveEvents(), the home widgets' table (their items are key type 1): rows
 * looked up by package and user (DatabaseLoadTask, ItemLoadTask). Its members come with the
 * callers that use them.
 */
abstract class SaveEventLog {
    /** The ids of the widget rows of the package for the user (the package tasks remove them). */
    abstract fun queryIds(packageName: String, user: Long): IntArray

    /** Every widget row (SELECT * FROM Widget): the launcher model loads them at start. */
    abstract val all: List<WidgetSnapshot>

    /**
     * The widget row with this id (SELECT * FROM Widget WHERE id = ?), or null (LauncherMigration reads the
     * home widget stack's stored height).
     */
    abstract suspend fun findById(id: Int): WidgetSnapshot?

    /** Stores a placed widget and returns its row id (the model's LauncherModel.Editor.addWidget). */
    abstract fun insert(widget: WidgetSnapshot): Long

    /** Stores the row's values in the widget row with its id (UPDATE Widget ... WHERE id = ?): the widget host's resize and restore. */
    abstract fun update(widget: WidgetSnapshot)

    /** Deletes the widget rows with these ids (DELETE FROM Widget WHERE id IN (?, ...)). */
    abstract fun deleteByIds(ids: List<Int>)

    /** Deletes every widget row (DELETE FROM Widget), as the model's first set-up does. */
    abstract fun deleteAll()
}
