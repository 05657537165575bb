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

    /** The search key's words (the query split on white space, empty words dropped). */
    default List<String> split(CharSequence text, boolean lowerCase) {
        List<String> words = new ArrayList<>();
        for (String word : format(text, lowerCase).split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
