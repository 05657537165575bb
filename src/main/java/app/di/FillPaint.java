/*
 * Anti-aliased Paint set to fill style, for drawing solid shapes.
 */
package app.di;

import android.graphics.Paint;

public final class FillPaint extends Paint {
  public FillPaint() {
    super(Paint.ANTI_ALIAS_FLAG);
    this.setStyle(Style.FILL);
  }
}
