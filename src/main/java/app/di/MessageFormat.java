/*
 * Joins two strings and a trailing character into one new string.
 */
package app.di;

public final class MessageFormat {
    public static String concat(String prefix, String suffix, char last) {
        return new StringBuilder(prefix).append(suffix).append(last).toString();
    }
}
