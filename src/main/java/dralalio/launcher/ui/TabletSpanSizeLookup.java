/*
 * Sizes tablet grid items: an item marked full span takes two columns, and any other item takes
 * one.
 */
package dralalio.launcher.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.di.ItemListAdapter;

public final class TabletSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final ItemListAdapter adapter;

  @Override
  public final int getSpanSize(int position) {
      // The fixed 2 matches the two-column span count set by HomeTabletGridLayoutManager.
      return this.adapter.items.get(position).isFullSpan() ? 2 : 1;
  }

  public TabletSpanSizeLookup(ItemListAdapter adapter) {
      super();
      this.adapter = adapter;
  }
}
