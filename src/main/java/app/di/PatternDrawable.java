/*
 * Draws a 5×5 block pattern that is symmetric left to right, in one of four colours picked by the
 * seed. The constructor fixes the pattern bits and the paint colour. onBoundsChange turns the bits
 * into cell rectangles for the current bounds, and draw only paints those cached rectangles.
 * Bounds must be set before drawing shows anything.
 */
package app.di;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class PatternDrawable extends Drawable {
   public static final PatternDrawable.Companion Companion = new PatternDrawable.Companion();
   public final Paint paint = new Paint();
   /**
    * This stays empty until onBoundsChange runs, so draw paints nothing before bounds are set.
    */
   public List<Rect> rects = CollectionsKt.emptyList();
   public final int pattern;

   public PatternDrawable(Context context, int seed) {
      // The shift leaves pattern bits 0 and 1 at zero, so the top row's two leftmost cells and
      // their mirrors are always empty. Seed bits 0–12 fill the other 13 cells.
      this.pattern = (seed & 0x1fff) << 2;
      List colors = CollectionsKt.listOf(new Integer[]{R.color.niagara_ocean, R.color.niagara_river_variant, R.color.niagara_river, R.color.niagara_sunset});
      // The two lowest seed bits index the four colours. For example, seed 6 gives index 2,
      // niagara_river. These same bits also set pattern bits 2 and 3.
      this.paint.setColor(ContextCompat.getColor(context, ((Number)colors.get(seed & 3)).intValue()));
   }

   @Override
   public final void draw(Canvas canvas) {
      for (Rect rect : this.rects) {
         canvas.drawRect(rect, this.paint);
      }
   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT.
      return -3;
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // About 27.8% of each dimension is inset, split between both sides. For width 180, 180 ×
      // 0.2777778 / 2 = 25.0, so the grid is 130 px wide.
      int insetX = MathKt.roundToInt(bounds.width() * 0.2777778F / 2.0F);
      int insetY = MathKt.roundToInt(bounds.height() * 0.2777778F / 2.0F);
      Rect grid = new Rect(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
      // Cells are indexed [column][row] and start false in every position.
      Boolean[][] cells = new Boolean[5][];
      for (int column = 0; column < 5; column++) {
         Boolean[] columnCells = new Boolean[5];
         for (int row = 0; row < 5; row++) {
            columnCells[row] = Boolean.FALSE;
         }
         cells[column] = columnCells;
      }

      ArrayList<Rect> newRects = new ArrayList<>(25);
      float gridWidth = (float)grid.width();
      float gridSize = 5;
      float cellWidth = gridWidth / gridSize;
      float cellHeight = (float)grid.height() / gridSize;
      float top = (float)grid.top;
      int bit = 0;
      // Rows form the outer loop and the bit counter advances only in columns 0–2, so 15 bits are
      // read row by row. For example, bit 5 maps to row 1, column 2.
      for (int row = 0; row < 5; row++) {
         float left = (float)grid.left;
         for (int column = 0; column < 5; column++) {
            // Column 3 copies column 1 and column 4 copies column 0. This works because the inner
            // loop has already set those left cells for the same row.
            if (column > 2) {
               // Columns right of the centre mirror the left ones.
               cells[column][row] = cells[4 - column][row];
            } else {
               // Each remaining cell takes the next bit of the pattern.
               if ((this.pattern >> bit & 1) == 1) {
                  cells[column][row] = Boolean.TRUE;
               }
               bit++;
            }

            if (cells[column][row]) {
               // Edges are rounded from running float positions, so neighbouring cells share exact
               // pixel edges with no gaps.
               newRects.add(new Rect(MathKt.roundToInt(left), MathKt.roundToInt(top), MathKt.roundToInt(left + cellWidth), MathKt.roundToInt(top + cellHeight)));
            }

            left += cellWidth;
         }

         top += cellHeight;
      }

      this.rects = newRects;
   }

   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
   }

   public static final class Companion {
   }
}
