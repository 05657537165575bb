package app;

/**
 * The DAO of Database.getSaveEvents(), the home widgets' table (their items are key type 1): rows
 * looked up by package and user (DatabaseLoadTask, ItemLoadTask). Its members come with the
 * callers that use them.
 */
public abstract class SaveEventLog {
    /** The ids of the widget rows of the package for the user (the package tasks remove them). */
    public abstract int[] queryIds(String packageName, long user);
}
