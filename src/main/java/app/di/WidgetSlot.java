/*
 * Immutable holder of an id, an index and a WidgetInfo.
 */
package app.di;

public final class WidgetSlot {
    public final int id;
    public final WidgetInfo info;
    public final int index;

    public WidgetSlot(int id, int index, WidgetInfo info) {
        this.id = id;
        this.index = index;
        this.info = info;
    }
}
