/*
 * The app's static helpers of the R8-merged NumberUtils: a duration text from plural resources
 * (usage time rows) and the L* lightness to grey colour math. What R8 merged in from libraries stands
 * in NumberUtilsMergedHelpers.
 */
package app.di;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import kotlin.math.MathKt;
import kotlin.coroutines.CoroutineContext;

public class NumberUtils {

    public static final NumberUtils INSTANCE = new NumberUtils();

    /**
     * Formats millis as whole hours, or as minutes when the hour count is zero, using the shortest
     * plural resources; approximateValue wraps the text in the approximated_number string.
     */
    public static final String formatDuration(long millis, Resources resources, boolean approximateValue, boolean roundNumber) {
        int hours = (int) TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS);

        // With roundNumber, counts of 10 or more keep only their leading digit position: the loop
        // finds the largest power of ten not above hours, e.g. 37 gives 10 and 143 gives 100.
        // Below 10 hours nothing is rounded.
        if (roundNumber && hours >= 10) {
            int desiredMagnitude = 1;

            do {
                desiredMagnitude *= 10;
            } while (hours >= (10 * desiredMagnitude));

            // Hours are scaled down by that power, passed through RoundingUtils.round and scaled
            // back up, so 37 becomes round(3.7) * 10.
            int roundedHours = MathKt.roundToInt(hours /
                    (float) desiredMagnitude) * desiredMagnitude;

            hours = roundedHours;
        }

        int hoursRes = R.plurals.duration_hours_shortest;

        String time;
        if (hours != 0) {
            // Both the plural choice and the printed number use the possibly rounded count.
            time = resources.getQuantityString(hoursRes, hours, hours);
        } else {
            // Reached only when the hour count is zero; the % 60 keeps the minutes within the
            // hour.
            int minutes = ((int) TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS)) % 60;

            int minutesRes = R.plurals.duration_minutes_shortest;
            time = resources.getQuantityString(minutesRes, minutes, minutes);
        }
        if (approximateValue) {
            time = resources.getString(R.string.approximated_number, time);
        }

        return time;
    }

    /**
     * Reference white that labToArgb multiplies its x, y and z factors by; the middle entry of 100
     * puts y on the same 0 to 100 scale that gammaExpand uses.
     */
    public static final float whitePoint[] = new float[]{95.047F, 100.000F, 108.883F};
    public static final float lmsMatrix[][] = new float[][]{new float[]{0.401288F, 0.650173F, -0.051461F}, new float[]{-0.250268F, 1.204414F, 0.045854F}, new float[]{-0.002079F, 0.048952F, 0.953127F}};
    public static final float inverseLmsMatrix[][] = new float[][]{new float[]{1.8620678F, -1.0112547F, 0.14918678F}, new float[]{0.38752654F, 0.62144744F, -0.00897398F}, new float[]{-0.0158415F, -0.03412294F, 1.0499644F}};
    public static final float rgbToXyzMatrix[][] = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};

    /**
     * Linearises one 0 to 255 sRGB channel onto a 0 to 100 scale: small values take the linear
     * segment and the rest the 2.4 power curve, e.g. 255 gives 100 and 10 gives about 0.30.
     */
    public static float gammaExpand(int rgb) {
        float l = rgb / 255.0f;
        return 100.0f * ((l <= 0.04045f) ? (l / 12.92f) : (float) Math.pow((l + 0.055f) / 1.055f, 2.4f));
    }

    /**
     * Gives the luminance Y of L* 50 on the 0 to 100 scale: (66 / 116)^3 * 100 is about 18.42.
     */
    public static float cieLabThreshold() {
        return 100.0f * ((float) Math.pow((16.0 + 50.0) / 116.0, 3.0));
    }

    // Converts an L* lightness to a grey ARGB color
    public static int labToArgb(float lightness) {
        // Lightness outside 1 to 99 maps straight to pure black or white without conversion.
        if (lightness < 1) {
            return Color.BLACK;
        } else if (lightness > 99) {
            return Color.WHITE;
        }

        // Inverts the L* formula; with a* and b* at zero all three axes share this f value, so x
        // and z take the same cube test and differ from y only in their white point scaling. L* 50
        // gives f of about 0.569 and y of about 18.42.
        float lab = (lightness + 16.f) / 116.0f;
        // The lightness > 8 test picks the same branch as the cube threshold used for x and z.
        float y = ((lightness > 8) ? lab * lab * lab : (lightness / 903.2963f)) * whitePoint[1];

        float x = (lab * lab * lab) > 0.008856452f
                ? lab * lab * lab
                : ((lab * 116.0f - 16.0f) / 903.2963f);
        float z = (lab * lab * lab) > 0.008856452f
                ? lab * lab * lab
                : ((lab * 116.0f - 16.0f) / 903.2963f);
        return ColorUtils.XYZToColor(x * whitePoint[0], y, z * whitePoint[2]);
    }

}
