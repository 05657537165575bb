/*
 * Callbacks fired when a PageItem is added or removed.
 */
package app.di;

public interface PageListener {
    void onItemAdded(PageItem item);
    void onItemRemoved(PageItem item);
}
