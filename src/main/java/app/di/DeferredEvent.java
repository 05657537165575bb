/*
 * Captures a name, key, value and type at construction and writes them as one entry only when
 * dispatch runs, through the EntryRecorder obtained from the given supplier.
 */
package app.di;

public final class DeferredEvent implements TaskListenerHolder.TaskListener {
    public final String name;
    public final String prefKey;
    public final ItemIconKeys type;
    public final long value;

    public DeferredEvent(String name, String prefKey, long value, ItemIconKeys type) {
        this.name = name;
        this.prefKey = prefKey;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void dispatch(Supplier supplier) {
        String name = this.name;
        String prefKey = this.prefKey;
        long value = this.value;
        ItemIconKeys type = this.type;
        ((EntryRecorder) supplier.get()).putEntry(name, prefKey, value, type);
    }
}
