package app.di;

/**
 * Turns a label or a query into its search key (the callers store the result as an item's search
 * key and match queries against it): the text without accents and other combining marks, trimmed,
 * and lower-cased when asked.
 */
public interface Serializer {
    String format(CharSequence text, boolean lowerCase);
}
