/*
 * A rubber-band list layout manager, created with orientation 1, that turns off predictive item
 * animations. It lays out the same extra space at both ends only while overscroll is enabled.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeListLayoutManager extends RubberBandListLayoutManager {
  public boolean overscrollEnabled;

  public HomeListLayoutManager(Context context, OverscrollHelper spanHelper) {
    super(context, spanHelper, 1);
    this.overscrollEnabled = true;
  }

  @Override
  public final boolean supportsPredictiveItemAnimations() {
    return false;
  }

  @Override
  public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] result) {
      // The inherited extra space is applied at both start and end; clearing the flag removes it
      // entirely.
      int value = this.overscrollEnabled ? this.extraLayoutSpace : 0;
      result[0] = value;
      result[1] = value;
  }
}
