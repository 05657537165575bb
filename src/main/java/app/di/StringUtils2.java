/*
 * Provides case-optional prefix, suffix and region tests, a blank check and a literal replace-all.
 * When ignoreCase is true, the prefix and suffix tests all go through regionMatches.
 */
package app.di;

import java.util.Collection;

public class StringUtils2 extends NumberParser {
    public static final boolean endsWith(String str, String suffix, boolean ignoreCase) {
        // If the suffix is longer than str, the start offset is negative and the region test
        // returns false.
        return (!ignoreCase ? str.endsWith(suffix) : StringUtils2.regionMatches(str.length() - suffix.length(), 0, suffix.length(), str, suffix, true));
    }

    public static final boolean isBlank(CharSequence charSequence) {
        // Empty input counts as blank; otherwise every index is checked and the first
        // non-whitespace character ends the scan.
        if (charSequence.length() == 0) return true;
        IntProgression indices = new IntRange(0, charSequence.length() - 1);
        if (indices instanceof Collection && ((Collection) indices).isEmpty()) return true;
        IntProgressionIterator iterator = indices.iterator();
        while (iterator.hasNext) {
            if (!CharUtils.isWhitespace(charSequence.charAt(iterator.nextInt()))) return false;
        }
        return true;
    }

    public static final boolean regionMatches(int thisOffset, int otherOffset, int length, String str, String other, boolean ignoreCase) {
        return (!ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length));
    }

    public static final boolean startsWithAt(int offset, String str, String prefix, boolean ignoreCase) {
        return (!ignoreCase ? str.startsWith(prefix, offset) : StringUtils2.regionMatches(offset, 0, prefix.length(), str, prefix, ignoreCase));
    }

    public static final boolean startsWith(String str, String prefix, boolean ignoreCase) {
        return (!ignoreCase ? str.startsWith(prefix) : StringUtils2.regionMatches(0, 0, prefix.length(), str, prefix, ignoreCase));
    }

    public static final boolean equalsIgnoreCaseOrNull(String str, String other) {
        // Two nulls are equal; a null and a non-null value are not.
        return (str == null ? other == null : str.equalsIgnoreCase(other));
    }

    public static String replace(String str, String oldValue, String newValue) {
        int index = StringMatcher.indexOf(0, str, oldValue, false);
        // With no match, str is returned unchanged.
        if (index >= 0) {
            int length = oldValue.length();
            // an empty pattern still advances the search by one character
            int step = 1;
            if (length >= 1) step = length;
            // Capacity is sized for a single replacement. An int overflow makes the sum negative,
            // and that is reported as OutOfMemoryError.
            int capacity = str.length() - length + newValue.length();
            if (capacity < 0) throw new OutOfMemoryError();
            StringBuilder sb = new StringBuilder(capacity);
            int start = 0;
            do {
                // With matches at 1 and 3, replace("a.b.c", ".", "-") appends "a-" and then "b-",
                // and the tail append adds "c", giving "a-b-c".
                sb = sb.append(str, start, index).append(newValue);
                start = index + length;
                // This stops an empty pattern from searching past the end of the string.
                if (index >= str.length()) break;
                index = StringMatcher.indexOf(index + step, str, oldValue, false);
            } while (index > 0);
            str = sb.append(str, start, str.length()).toString();
        }
        return str;
    }
}
