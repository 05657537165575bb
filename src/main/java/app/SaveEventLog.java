package app;

import app.di.WidgetSnapshot;

import java.util.List;

/**
 * The DAO of Database.getSaveEvents(), the home widgets' table (their items are key type 1): rows
 * looked up by package and user (DatabaseLoadTask, ItemLoadTask). Its members come with the
 * callers that use them.
 */
public abstract class SaveEventLog {
    /** The ids of the widget rows of the package for the user (the package tasks remove them). */
    public abstract int[] queryIds(String packageName, long user);

    /** Every widget row (SELECT * FROM Widget): the launcher model loads them at start. */
    public abstract List<WidgetSnapshot> getAll();

    /**
     * The widget row with this id (SELECT * FROM Widget WHERE id = ?), or null (LauncherMigration reads the
     * home widget stack's stored height).
     */
    public abstract WidgetSnapshot findById(int id);

    /** Stores a placed widget and returns its row id (the model's LauncherModel.Editor.addWidget). */
    public abstract long insert(WidgetSnapshot widget);

    /** Stores the row's values in the widget row with its id (UPDATE Widget ... WHERE id = ?): the widget host's resize and restore. */
    public abstract void update(WidgetSnapshot widget);

    /** Deletes the widget rows with these ids (DELETE FROM Widget WHERE id IN (?, ...)). */
    public abstract void deleteByIds(List<Integer> ids);

    /** Deletes every widget row (DELETE FROM Widget), as the model's first set-up does. */
    public abstract void deleteAll();
}
