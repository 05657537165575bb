/*
 * A home widget as it is stored: its row id and provider, the user it belongs to, the time it was
 * stored (itemId), its app widget id (spanX, what the widget host binds and deletes), its labels, its
 * width (percent of the row), its height (dp) and flags.
 */
package app.di;

public final class WidgetSnapshot {
    /** The Widget table's row id (the item key's id): set once the new row is inserted. */
    public int widgetId;
    public final String packageName;
    public final String componentName;
    public final long userSerial;
    public final long itemId;
    public final int spanX;
    public final String label;
    /** The label's search key (the Widget table's normalized_label): renewed when the labels are rebuilt. */
    public String subtitle;
    public final int widthPercent;
    public final int minHeightDp;
    /** The restore status and placement bits: a restored widget's state is added (WidgetRestoreFunction). */
    public int flags;

    public WidgetSnapshot(int widgetId, String packageName, String componentName, long userSerial, long itemId,
            int spanX, String label, String subtitle, int widthPercent, int minHeightDp, int flags) {
        this.widgetId = widgetId;
        this.packageName = packageName;
        this.componentName = componentName;
        this.userSerial = userSerial;
        this.itemId = itemId;
        this.spanX = spanX;
        this.label = label;
        this.subtitle = subtitle;
        this.widthPercent = widthPercent;
        this.minHeightDp = minHeightDp;
        this.flags = flags;
    }
}
