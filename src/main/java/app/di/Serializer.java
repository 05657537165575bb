package app.di;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a label or a query into its search key (the callers store the result as an item's search
 * key and match queries against it): the text without accents and other combining marks, trimmed,
 * and lower-cased when asked.
 */
public interface Serializer {
    String format(CharSequence text, boolean lowerCase);

    /**
     * The search key's characters (code points): the search page reads a key of one character as a query that
     * matches names by their start, searches no Sesame shortcuts and offers no store search.
     */
    default List<String> split(CharSequence text, boolean lowerCase) {
        String key = format(text, lowerCase);
        List<String> characters = new ArrayList<>();
        for (int i = 0; i < key.length(); i = key.offsetByCodePoints(i, 1)) {
            characters.add(key.substring(i, key.offsetByCodePoints(i, 1)));
        }
        return characters;
    }
}
