/*
 * Drawable that paints one filled circle centred in its bounds, with a fixed color and a diameter
 * set as a fraction of the bounds width. onBoundsChange computes the centre and radius, and draw
 * uses them. The radius therefore stays 0 until bounds are set. Alpha and color filter cannot be
 * changed.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class LruMap extends Drawable {
   public static final LruMap.Companion Companion = new LruMap.Companion();
   public final float sizeFraction;
   public final Paint paint;
   public float radius;
   public float centerX;
   public float centerY;

   public LruMap(int color, float sizeFraction) {
      this.sizeFraction = sizeFraction;
      // Flag value 3 combines Paint.ANTI_ALIAS_FLAG (1) and Paint.FILTER_BITMAP_FLAG (2).
      Paint circlePaint = new Paint(3);
      circlePaint.setColor(color);
      this.paint = circlePaint;
   }

   @Override
   public void draw(Canvas canvas) {
      canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
   }

   @Override
   public final int getAlpha() {
      return 255;
   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, since the circle leaves the corners of the bounds
      // transparent.
      return -3;
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      int width = bounds.width();
      this.centerX = bounds.exactCenterX();
      this.centerY = bounds.exactCenterY();
      // For example, sizeFraction 0.8 and width 100 give a radius of 40. Height is ignored, so
      // bounds shorter than they are wide may clip the circle.
      this.radius = this.sizeFraction / 2.0F * width;
   }

   @Override
   public final void setAlpha(int alpha) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      throw new UnsupportedOperationException();
   }

   public static final class Companion {
   }
}
