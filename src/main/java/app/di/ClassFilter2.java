/*
 * kotlin's string helpers (StringsKt) under the name the first commit's Java calls them by. indexOf takes
 * kotlin's defaults mask last (the synthetic indexOf$default, which Java can't call): the defaults it names
 * are start 0 and ignoreCase false, which the callers pass as well.
 */
package app.di;

import kotlin.text.StringsKt;

public final class ClassFilter2 {
    private ClassFilter2() {
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, (defaultsMask & 2) != 0 ? 0 : startIndex, (defaultsMask & 4) != 0 ? false : ignoreCase);
    }

    /** kotlin's split with its defaults (case-sensitive, no limit): ProductIdParser's split of a product id at its dots. */
    public static java.util.List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
