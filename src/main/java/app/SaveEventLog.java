package app;

/**
 * The DAO of Database.getSaveEvents(): rows looked up by package and user (DatabaseLoadTask,
 * ItemLoadTask). Its members come with the callers that use them.
 */
public abstract class SaveEventLog {
}
