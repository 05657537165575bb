package app.di;

/**
 * The time-stamped rows of Database.getSaveMetadata(): read by time range (MostUsedAppsTask,
 * the usage report) and aged out by DatabaseCleaner. Its members come with the callers that use them.
 */
public abstract class EntryWriter {
}
