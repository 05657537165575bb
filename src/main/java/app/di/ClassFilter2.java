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
}
