package app

/**
 * The DAO of Database.getSaveCache(), the ContextualProfile table (the routines: a profile of the home feed
 * that its context triggers). Its members come with the callers that use them.
 */
abstract class EventBus {
    /** How many routines are stored (LauncherMigration's `MorningRoutineDao.count()`). */
    abstract suspend fun count(): Int
}
