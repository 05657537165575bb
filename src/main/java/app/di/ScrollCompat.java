/*
 * Static helpers that set and read the maximum horizontal and vertical scroll offsets of an
 * AccessibilityRecord, each one a single direct call on that record.
 */
package app.di;

import android.view.accessibility.AccessibilityRecord;

public final class ScrollCompat {
    public final static void setMaxScrollX(AccessibilityRecord record, int scrollX) {
        record.setMaxScrollX(scrollX);
    }

    public final static void setMaxScrollY(AccessibilityRecord record, int scrollY) {
        record.setMaxScrollY(scrollY);
    }

    public final static int getMaxScrollX(AccessibilityRecord record) {
        return record.getMaxScrollX();
    }

    public final static int getMaxScrollY(AccessibilityRecord record) {
        return record.getMaxScrollY();
    }
}
