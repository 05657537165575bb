package app.di;

import java.util.Comparator;

public final class MenuItemComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        AppShortcutItem item1 = (AppShortcutItem) a;
        AppShortcutItem item2 = (AppShortcutItem) b;
        int labelComparison = ObjectsUtils.compare(item1.label, item2.label);
        if (labelComparison != 0) {
            return labelComparison;
        }
        return Boolean.compare(item2.isHidden, item1.isHidden);
    }
}
