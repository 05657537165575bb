package app.di;

/**
 * Access to the Feed table (Database.getSaveLog()); FeedDao is its Room implementation. Its
 * members come with the callers that use them.
 */
public abstract class DaoBase {
}
