package app;

/**
 * The DAO of Database.getSaveCache(). Its members come with the callers that use them.
 */
public abstract class EventBus {
}
