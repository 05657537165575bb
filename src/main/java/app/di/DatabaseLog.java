package app.di;

import android.content.Context;

import timber.log.Timber;

/**
 * The app's error log: records an error that the app handles and carries on past.
 */
public final class DatabaseLog {

    public static final Companion Companion = new Companion();

    private DatabaseLog() {
    }

    /** Records that no activity could be found for an intent that the given screen started. */
    public static void reportMissingActivity(Context context) {
        Timber.w("No activity found for an intent started from %s", context);
    }

    public static final class Companion {
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
