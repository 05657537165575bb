package app.di;

import timber.log.Timber;

/**
 * The app's error log: records an error that the app handles and carries on past.
 */
public final class DatabaseLog {

    private DatabaseLog() {
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
