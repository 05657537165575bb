package app.di;

import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;

import timber.log.Timber;

/**
 * The app's error log: records an error that the app handles and carries on past.
 */
public final class DatabaseLog {

    public static final Companion Companion = new Companion();

    public static final DatabaseLog INSTANCE = new DatabaseLog();

    private DatabaseLog() {
    }

    /** Records that no activity could be found for an intent that the given screen started. */
    public static void reportMissingActivity(Context context) {
        Timber.w("No activity found for an intent started from %s", context);
    }

    /** Tells the user that the device does not allow changing the wallpaper (a device policy). */
    public static void showWallpaperUnavailable(Context context) {
        Toast.makeText(context, R.string.wallpaper_change_not_allowed, Toast.LENGTH_LONG).show();
    }

    /**
     * Tells the user that a feature was switched off from the server (the remote config's "disallow" flags, as
     * morning mode's intro reads them) and records it.
     */
    public static void logDisallowed(Context context) {
        Timber.i("A feature disallowed by the remote config was asked for from %s", context);
        Toast.makeText(context, R.string.feature_disallowed, Toast.LENGTH_LONG).show();
    }

    public static final class Companion {
    }

    /**
     * Records that an action failed without a cause to name (a folder that could not be created)
     * and tells the user so.
     */
    public static void report(Context context) {
        Timber.w("An action failed in %s", context);
        Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    /** A link that came while the launcher can't open anything yet (the boot check) is only logged. */
    /** A list page (the widget picker) found nothing to show. */
    public static void logEmptyItems(Context context) {
        Timber.w("A list page in %s has no rows", context);
    }

    public static void logBlocked(Context context) {
        Timber.i("A link was not opened in %s: the launcher is not ready", context);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    /**
     * Appends the error and each of its causes, one per line ("Class: message"), as the purchase
     * failure sheets show them and a support mail carries them.
     */
    /** Appends the error's full stack trace with its causes, as an error dialog's crash report carries it. */
    public static void appendStackTrace(Throwable error, StringBuilder out) {
        java.io.StringWriter trace = new java.io.StringWriter();
        error.printStackTrace(new java.io.PrintWriter(trace));
        out.append(trace);
    }

    public static void appendDetails(Throwable error, StringBuilder out) {
        Throwable current = error;
        while (current != null) {
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(current.getClass().getSimpleName());
            String message = current.getMessage();
            if (message != null) {
                out.append(": ").append(message);
            }
            current = current.getCause() == current ? null : current.getCause();
        }
    }
}
