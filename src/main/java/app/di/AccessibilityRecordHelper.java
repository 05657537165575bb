/*
 * Static helper that sets a virtual child view, identified by an int id, as the source of an
 * accessibility record.
 */
package app.di;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public final class AccessibilityRecordHelper {
    public static void setRecordSource(AccessibilityRecord accessibilityRecord, View view, int i) {
        accessibilityRecord.setSource(view, i);
    }
}
