/*
 * A two-column vertical grid whose full-span items are sized by TabletSpanSizeLookup. Scrolling is
 * routed through OverscrollHelper, which performs the real scroll by calling back into scrollBy,
 * and scroll state changes are forwarded to the helper as well.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ItemListAdapter;

public final class HomeTabletGridLayoutManager extends GridLayoutManager implements OverscrollHelper.ScrollHandler {
  public static final Companion Companion = new Companion();
  public final OverscrollHelper spanHelper;

  @Override
  public final int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
      // The helper splits the scroll between overscroll and a real scroll done through scrollBy.
      return this.spanHelper.scrollWithOverscroll(dx, recycler, state, this);
  }

  @Override
  public final int scrollBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
      // Goes straight to the superclass so the helper's callback does not recurse into the
      // override.
      return super.scrollVerticallyBy(dx, recycler, state);
  }

  @Override
  public final void onScrollStateChanged(int state) {
      this.spanHelper.setScrollState(state);
  }

  public HomeTabletGridLayoutManager(Context context, OverscrollHelper spanHelper, ItemListAdapter adapter) {
    super(context, 2);
    this.spanHelper = spanHelper;
    this.setSpanSizeLookup(new TabletSpanSizeLookup(adapter));
  }

  public static final class Companion {
  }
}
