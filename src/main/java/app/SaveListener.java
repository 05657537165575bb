package app;

/**
 * The time-stamped rows of Database.getSaveListener(): read by time range (the usage report)
 * and aged out by DatabaseCleaner. Its members come with the callers that use them.
 */
public abstract class SaveListener {
}
