/*
 * Immutable holder for one EntryStore entry, set at construction.
 */
package app.di;

public final class EntryHolder {
    public final EntryStore.Entry entry;
    public EntryHolder(EntryStore.Entry entry) {
        this.entry = entry;
    }
}
