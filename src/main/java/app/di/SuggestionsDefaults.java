/*
 * Holds a static default order constant, set to zero in a static initializer.
 */
package app.di;

import androidx.core.content.ContextCompat;

public final class SuggestionsDefaults extends ContextCompat {
    public static final int DEFAULT_ORDER;

    static {
        DEFAULT_ORDER = 0;
    }
}
