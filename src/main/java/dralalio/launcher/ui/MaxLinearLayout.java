/*
 * A LinearLayout that caps its measured width and height at limits read from XML or set in code.
 * Each limit defaults to no limit. Measurement shrinks only the size part of an oversized spec,
 * and if measuring throws, the error is logged and the original specs are used.
 */
package dralalio.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.di.BuildersKt;
import app.di.CornerSizeFactory;

public final class MaxLinearLayout extends LinearLayout {
  public int maxWidth;
  public int maxHeight;

  public MaxLinearLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // MAX_VALUE means unlimited until an attribute or setter supplies a limit.
      this.maxWidth = Integer.MAX_VALUE;
      this.maxHeight = Integer.MAX_VALUE;
      if (attrs != null) {
          TypedArray typedArray = context.obtainStyledAttributes(attrs, CornerSizeFactory.maxLinearLayoutAttrs, 0, 0);

          try {
              // Index 1 of the attribute array holds the width limit and index 0 holds the height
              // limit; a missing attribute keeps the current value.
              this.setMaxWidth(typedArray.getDimensionPixelSize(1, this.maxWidth));
              this.setMaxHeight(typedArray.getDimensionPixelSize(0, this.maxHeight));
          } finally {
              typedArray.recycle();
          }
      }

  }

  public final int getMaxWidth() {
      return this.maxWidth;
  }

  public final void setMaxWidth(int value) {
      // Relayout is requested only on an actual change.
      if (this.maxWidth != value) {
          this.maxWidth = value;
          this.requestLayout();
      }

  }

  public final int getMaxHeight() {
      return this.maxHeight;
  }

  public final void setMaxHeight(int value) {
      if (this.maxHeight != value) {
          this.maxHeight = value;
          this.requestLayout();
      }

  }

  @Override
  @SuppressLint({"DrawAllocation"})
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      try {
          int width = MeasureSpec.getSize(widthMeasureSpec);
          // Only the size is lowered and the mode is kept, so AT_MOST 1200 with a limit of 800
          // becomes AT_MOST 800.
          int limitedWidthSpec = width > this.maxWidth ? MeasureSpec.makeMeasureSpec(this.maxWidth, MeasureSpec.getMode(widthMeasureSpec)) : widthMeasureSpec;
          // The width variable is reused here to hold the height spec.
          width = MeasureSpec.getSize(heightMeasureSpec);
          if (width > this.maxHeight) {
              width = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.getMode(heightMeasureSpec));
          } else {
              width = heightMeasureSpec;
          }

          super.onMeasure(limitedWidthSpec, width);
      } catch (Exception e) {
          BuildersKt.logError(e, "MaxHeightException");
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }

  }
}
