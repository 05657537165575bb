/*
 * Joins two strings through a StringBuilder, the first before the second.
 */
package app.di;

public final class ConcatUtil {
    public static String concat(String one, String two) {
        StringBuilder builder = new StringBuilder(one);
        builder.append(two);
        return builder.toString();
    }
}
