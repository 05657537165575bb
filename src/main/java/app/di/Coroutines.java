package app.di;

/**
 * The error log under the name LocaleTransliterator calls it by: the error goes to the app's
 * database log (DatabaseLog.logError), which reports it.
 */
public final class Coroutines {
    private Coroutines() {
    }

    public static void logError(Throwable error) {
        DatabaseLog.logError(error);
    }
}
