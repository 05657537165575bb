package app.di;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * kotlin's string matching as ItemHolderHost (J36) calls it on a typed secret command: the prefix first
 * for removePrefix, the text first for contains and split. Hands on to kotlin.text.StringsKt.
 */
public final class StringMatcher {
    private StringMatcher() {
    }

    /** The text without the prefix when it starts with it, else the text as it is. */
    public static String removePrefix(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** Whether the text holds the other text anywhere. */
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The text's parts between the delimiters, empty parts kept. */
    public static List<String> split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
