/*
 * Orders MostUsedAppsTask entries by descending bucket: first 5 against second 2 returns -3, so 5
 * comes first.
 */
package app.di;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Integer.valueOf(((MostUsedAppsTask.AppEntry) second).bucket - ((MostUsedAppsTask.AppEntry) first).bucket).intValue();
    }
}
