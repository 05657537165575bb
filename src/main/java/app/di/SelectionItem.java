/*
 * Value-style type whose equals holds for any two SelectionItem instances, since each field
 * comparison is Objects.equals(null, null). Its toString returns fixed text showing null and zero
 * fields.
 */
package app.di;

import java.util.Objects;

public final class SelectionItem {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionItem)) {
            return false;
        }
        if (!Objects.equals(null, null)) {
            return false;
        }
        if (!Objects.equals(null, null)) {
            return false;
        }
        if (!Objects.equals(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "SelectionItem(key=null, titleRes=0, title=null, summaryRes=0, summary=null)";
    }
}
