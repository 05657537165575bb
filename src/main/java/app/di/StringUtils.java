package app.di;

/**
 * Shared string building steps of the generated toString methods.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Appends the value and the closing character, e.g. "Option(type=" + 2 + ')' gives "Option(type=2)". */
    public static String appendWithSuffix(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
