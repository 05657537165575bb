/*
 * Color helpers on packed ARGB ints: picking a representative color from a bitmap by sampling,
 * shifting one lightness channel by binary search until a contrast target is met, and converting
 * between sRGB ints and Oklab coordinates held in ArgbColor.
 */
package app.di;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class ColorUtils {
   public static int dominantColor(Bitmap bitmap) {
      int height = bitmap.getHeight();
      int width = bitmap.getWidth();
      // Spacing chosen so the grid holds roughly 40 samples; a 100x100 bitmap gives sqrt(250) =
      // 15, sampling x and y at 0, 15, ..., 90, so 49 pixels.
      int step = java.lang.Math.max(1, (int)Math.sqrt((double)(height * width) / (double)40));
      float[] hsv = new float[3];
      float[] hueWeights = new float[360];
      int[] dominantCandidates = new int[40];
      int candidateCount = 0;
      float maxHueWeight = -1.0F;
      int dominantHue = -1;

      for(int y = 0; y < height; y += step) {
         for(int x = 0; x < width; x += step) {
            int pixel = bitmap.getPixel(x, y);
            // skip mostly transparent pixels
            if ((pixel >> 24 & 0xff) >= 128) {
               // Kept pixels are forced opaque before conversion and storage, so the returned
               // color always has alpha 0xff.
               pixel = pixel | -16777216;
               Color.colorToHSV(pixel, hsv);
               int hue = (int)hsv[0];
               if (hue >= 0 && hue < 360) {
                  if (candidateCount < 40) {
                     dominantCandidates[candidateCount++] = pixel;
                  }

                  // Each hue accumulates saturation times value, so grey, white and black pixels
                  // add little and vivid ones dominate; on equal totals the hue that reached it
                  // first keeps the lead.
                  float weight = hsv[1] * hsv[2];
                  hueWeights[hue] += weight;
                  if (hueWeights[hue] > maxHueWeight) {
                     maxHueWeight = hueWeights[hue];
                     dominantHue = hue;
                  }
               }
            }
         }
      }

      SparseArray weights = new SparseArray();
      float maxWeight = -1.0F;
      int mostFrequentColor = -16777216;

      // Only the first 40 opaque samples in scan order are candidates; those of the winning hue
      // are grouped by a key from truncated saturation and value, and the color that lifts its
      // group's total to a new maximum is returned, or opaque black if none qualify, as for a
      // fully transparent bitmap.
      for(int i = 0; i < candidateCount; ++i) {
         int color = dominantCandidates[i];
         Color.colorToHSV(color, hsv);
         if ((int)hsv[0] == dominantHue) {
            int key = (int)(hsv[1] * 100.0F) + (int)(hsv[2] * 10000.0F);
            float weight = hsv[1] * hsv[2];
            Float existing = (Float)weights.get(key);
            if (existing != null) {
               weight += existing.floatValue();
            }

            weights.put(key, weight);
            if (weight > maxWeight) {
               maxWeight = weight;
               mostFrequentColor = color;
            }
         }
      }

      return mostFrequentColor;
   }

   /**
    * Returns color unchanged when its contrast against space already reaches targetChroma;
    * otherwise it searches, for at most 15 halvings or until the interval is under 1e-5, for a new
    * lightness on one channel.
    */
   public static int adjustChroma(int color, int space, double targetChroma) {
      // The branch taken depends only on ColorMode.decrement(1), not on the arguments.
      int colorSpace = ColorMode.decrement(1);
      if (colorSpace != 0) {
         if (colorSpace != 1) {
            throw new NoWhenBranchMatchedException();
         } else {
            if (androidx.core.graphics.ColorUtils.calculateContrast(color, space) >= targetChroma) {
               return color;
            } else {
               // binary search on the HSV value channel
               float[] hsv = new float[3];
               Color.colorToHSV(color, hsv);
               float minL = hsv[2];
               float maxL = 1.0F;
               int maxIterations = 15;
               int iter = 0;

               while(iter < maxIterations && maxL - minL > 1e-05) {
                  float midL = (minL + maxL) / 2.0F;
                  hsv[2] = midL;
                  double chroma = androidx.core.graphics.ColorUtils.calculateContrast(Color.HSVToColor(hsv), space);
                  if (chroma > targetChroma) {
                     maxL = midL;
                  } else {
                     minL = midL;
                  }

                  ++iter;
               }

               // maxL is the smallest tested value whose contrast exceeded the target, or 1.0 if
               // none did, so this branch never darkens the input.
               hsv[2] = maxL;
               return Color.HSVToColor(hsv);
            }
         }
      } else if (androidx.core.graphics.ColorUtils.calculateContrast(color, space) >= targetChroma) {
         return color;
      } else {
         // binary search on the lab lightness channel
         double[] oklab = new double[3];
         // CIE L*a*b* from androidx; a and b stay fixed while L* moves only between 0 and the
         // input's L*.
         androidx.core.graphics.ColorUtils.colorToLAB(color, oklab);
         double lStar = oklab[0];
         double a = oklab[1];
         double b = oklab[2];
         double minL = 0.0;
         double maxL = lStar;
         int maxIterations = 15;
         int iter = 0;

         while(iter < maxIterations && maxL - minL > 1e-05) {
            double midL = (minL + maxL) / (double)2;
            double chroma = androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.LABToColor(midL, a, b), space);
            if (chroma > targetChroma) {
               minL = midL;
            } else {
               maxL = midL;
            }

            ++iter;
         }

         // minL is the highest tested lightness whose contrast exceeded the target, or 0 if none
         // did, so this branch only darkens the color.
         return androidx.core.graphics.ColorUtils.LABToColor(minL, a, b);
      }
   }

   /**
    * Scales each channel to 0..1, linearizes it through ColorMath, applies the Oklab LMS matrix,
    * takes cube roots and applies the second matrix to get L, a and b; alpha is ignored.
    */
   public static ArgbColor rgbToOklab(int argb) {
      double r = ColorMath.ColorMathCompanion.toLinear((argb >> 16 & 0xff) / 255.0);
      double g = ColorMath.ColorMathCompanion.toLinear((argb >> 8 & 0xff) / 255.0);
      double b = ColorMath.ColorMathCompanion.toLinear((argb & 0xff) / 255.0);
      double l = 0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b;
      double m = 0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b;
      double s = 0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b;
      l = Math.cbrt(l);
      m = Math.cbrt(m);
      s = Math.cbrt(s);
      return new ArgbColor(0.7936178F * m + 0.21045426F * l - 0.004072047F * s,
              1.9779985F * l - 2.4285922F * m + 0.4505937F * s,
              0.78277177F * m + 0.025904037F * l - 0.80867577F * s);
   }

   public static int oklabToRgb(ArgbColor color) {
      double lStar = color.l;
      double a = color.a;
      double b = color.b;
      double l = lStar + 0.3963377774 * a + 0.2158037573 * b;
      double m = lStar - 0.1055613458 * a - 0.0638541728 * b;
      double s = lStar - 0.0894841775 * a - 1.291485548 * b;
      double l3 = l * l * l;
      double m3 = m * m * m;
      double s3 = s * s * s;
      // Linear channels are clamped to 0..1 before re-encoding, so out-of-gamut values land on the
      // nearest edge per channel instead of wrapping.
      double rLin = RangesKt.coerceIn(4.0767416621 * l3 - 3.3077115913 * m3 + 0.2309699292 * s3, 0.0, 1.0);
      double gLin = RangesKt.coerceIn(-1.2684380046 * l3 + 2.6097574011 * m3 - 0.3413193965 * s3, 0.0, 1.0);
      double bLin = RangesKt.coerceIn(-0.0041960863 * l3 - 0.7034186147 * m3 + 1.707614701 * s3, 0.0, 1.0);
      ColorMath.ColorMathCompanion companion = ColorMath.Companion;
      double r = ColorMath.ColorMathCompanion.fromLinear(companion, rLin);
      double g = ColorMath.ColorMathCompanion.fromLinear(companion, gLin);
      double bl = ColorMath.ColorMathCompanion.fromLinear(companion, bLin);
      // Alpha is always set to 0xff, so a round trip through rgbToOklab drops the input's alpha.
      return (MathKt.roundToInt(r * 255.0) & 0xff) << 16
              | 0xff000000
              | (MathKt.roundToInt(g * 255.0) & 0xff) << 8
              | MathKt.roundToInt(bl * 255.0) & 0xff;
   }
}
