/*
 * Sizes grid items for HomeIconPackGridLayoutManager: an item marked full span occupies every
 * column, and any other item occupies one.
 */
package dralalio.launcher.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.di.ItemListAdapter;

public final class IconPackSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final ItemListAdapter adapter;
  public final HomeIconPackGridLayoutManager manager;

  @Override
  public final int getSpanSize(int position) {
      // Reads the manager's current span count, so full-span items follow width changes; with 4
      // columns, they take 4.
      return this.adapter.items.get(position).isFullSpan() ? this.manager.getSpanCount() : 1;
  }

  public IconPackSpanSizeLookup(ItemListAdapter adapter, HomeIconPackGridLayoutManager manager) {
      super();
      this.adapter = adapter;
      this.manager = manager;
  }
}
