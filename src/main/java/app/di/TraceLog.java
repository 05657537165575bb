/*
 * Builds log tags with a fixed prefix and checks Log.isLoggable for that tag before formatting a
 * debug message.
 */
package app.di;

import android.os.Build;
import android.util.Log;

/**
 * Logging through {@link Log}
 *
 */
public final class TraceLog {

    /** Returns the tag for logging. */
    public static String tagFor(String loggerName) {
        // Before API 26, Log.isLoggable rejects tags over 23 characters, and the 9-character
        // prefix leaves room for 14; a 20-character name gives 29 and is cut to 23.
        if (Build.VERSION.SDK_INT < 26) {
            String tag = "TRuntime.".concat(loggerName);
            if (tag.length() > 23) {
                return tag.substring(0, 23);
            }
            return tag;
        }
        return "TRuntime.".concat(loggerName);
    }

    /** Formats the message if debug logging is enabled for the logger's tag. */
    public static void logIfLoggable(Object object, String loggerName, String message) {
        if (Log.isLoggable(tagFor(loggerName), Log.DEBUG)) {
            String.format(message, object);
        }
    }
}
