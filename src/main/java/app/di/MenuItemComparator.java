/*
 * Orders AppShortcutItem objects by title; when titles are equal, hidden items come before visible
 * ones.
 */
package app.di;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MenuItemComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        AppShortcutItem item1 = (AppShortcutItem) a;
        AppShortcutItem item2 = (AppShortcutItem) b;
        // compareValues puts a null title before any non-null title.
        int labelComparison = ComparisonsKt.compareValues(item1.title, item2.title);
        if (labelComparison != 0) {
            return labelComparison;
        }
        return Boolean.compare(item2.isHidden, item1.isHidden);
    }
}
