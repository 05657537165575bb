/*
 * Anti-aliased Paint set to stroke style, for drawing outlines.
 */
package app.di;

import android.graphics.Paint;

public final class StrokePaint extends Paint {
  public StrokePaint() {
    super(Paint.ANTI_ALIAS_FLAG);
    this.setStyle(Style.STROKE);
  }
}
