/*
 * Computes a size by scaling the shorter side of a bounds rectangle by a fixed fraction, with
 * value equality based on that fraction.
 */
package app.di;

import android.graphics.RectF;

import java.util.Arrays;

/** A size given as a fraction of the smaller side of the bounds. */
public final class RelativeSize implements SizeRule {

  public final float fraction;

  public RelativeSize(float fraction) {
    this.fraction = fraction;
  }

  @Override public float getSize(RectF bounds) {
    // Bounds 200 wide and 100 high with fraction 0.5 give 100 * 0.5 = 50.
    return Math.min(bounds.width(), bounds.height()) * fraction;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RelativeSize)) return false;

    final RelativeSize that = (RelativeSize) o;
    return fraction == that.fraction;
  }

  @Override public int hashCode() {
    return Arrays.hashCode(new Object[]{Float.valueOf(fraction)});
  }
}
