/*
 * A vertical grid for icon-pack items that starts with two columns and recomputes its column count
 * from its width on every layout pass and when attached. Full-span items are sized by
 * IconPackSpanSizeLookup, which reads the current column count. Vertical scrolling is routed
 * through OverscrollHelper, which calls back into scrollBy to perform the actual scroll.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ItemListAdapter;
import app.di.ThemeUtils;

import dralalio.launcher.R;

public final class HomeIconPackGridLayoutManager extends GridLayoutManager implements OverscrollHelper.ScrollHandler {
  public static final Companion Companion = new Companion();
  public final Context context;
  public final OverscrollHelper spanHelper;
  /**
   * Stores the last measured width, not a span count; an unchanged width skips the recomputation.
   */
  public int lastSpanCount;

  public HomeIconPackGridLayoutManager(Context context, OverscrollHelper spanHelper, ItemListAdapter adapter) {
    super(context, 2);
    this.context = context;
    this.spanHelper = spanHelper;
    this.setSpanSizeLookup(new IconPackSpanSizeLookup(adapter, this));
  }

  @Override
  public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      super.onLayoutChildren(recycler, state);
      this.updateSpanCount();
  }

  @Override
  public final int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
      // The helper decides how much of the scroll becomes overscroll and performs the rest through
      // scrollBy.
      return this.spanHelper.scrollWithOverscroll(dx, recycler, state, this);
  }

  @Override
  public final int scrollBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
      // Calls the superclass directly, so the helper's callback does not loop back into the
      // overridden method.
      return super.scrollVerticallyBy(dx, recycler, state);
  }

  @Override
  public final void onAttachedToWindow(RecyclerView view) {
      this.updateSpanCount();
  }

  @Override
  public final void onScrollStateChanged(int state) {
      this.spanHelper.setScrollState(state);
  }

  // Derives the column count from the current width and the min/max column widths
  public final void updateSpanCount() {
    int width = this.getWidth();
    if (width == this.lastSpanCount) {
      return;
    }

    this.lastSpanCount = width;
    float minWidth = ThemeUtils.getDimension(this.context, R.dimen.min_icon_pack_grid_column_width);
    // With a minimum column width of 200, width 1080 gives 5 columns and width 300 gives 1, which
    // is raised to 2.
    int spanCount = (int)((float)width / minWidth);
    if (spanCount < 2) {
      spanCount = 2;
    }

    // Above five columns, the maximum column width, lowered to width/5 if that is smaller, sets
    // the count. With width 1600 and a maximum of 240, this gives 6 columns; with a maximum of
    // 400, it is lowered to 320 and gives 5.
    if (spanCount > 5) {
      float maxWidth = ThemeUtils.getDimension(this.context, R.dimen.max_icon_pack_grid_column_width);
      float proposedWidth = (float)width / (float)5;
      if (proposedWidth <= maxWidth) {
        maxWidth = proposedWidth;
      }

      spanCount = (int)((float)width / maxWidth);
    }

    this.setSpanCount(spanCount);
  }

  public static final class Companion {
  }
}
