package app.di;

/**
 * The shared tail of the generated toString methods: appends the last field and the closing character
 * and returns the finished text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** The same tail under the name ItemGroup's toString calls. */
    public static String finish(StringBuilder builder, String value, char close) {
        return appendAndClose(builder, value, close);
    }
}
