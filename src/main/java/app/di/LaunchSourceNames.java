/*
 * Maps source code 1 or 2 to a label; every other code yields the string "null", not a null
 * reference.
 */
package app.di;

public final class LaunchSourceNames {
    public static String sourceName(int source) {
        if (source == 1) {
            return "APP_LAUNCH";
        } else if (source == 2) {
            return "NOTIFICATION_OPEN";
        } else {
            return "null";
        }
    }
}
