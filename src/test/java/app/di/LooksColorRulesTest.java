/*
 * Checks colour helpers: the dominant colour that IconResult and ColorUtils.dominantColor take
 * from a bitmap, adjustChroma darkening against a contrast target, and the Oklab round trip. It
 * also checks the colours GradientColorCache builds from AppTheme and the cells PatternDrawable
 * lays out for a seed on fixed bounds. Each test builds its inputs directly, without starting the
 * launcher.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;



import android.view.ContextThemeWrapper;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dominant colour of an icon (J60/J65) and the contrast and Oklab rules of the wallpaper colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LooksColorRulesTest {

    @Test
    public void dominantColourIsTheVividHueAndTransparentIconsGiveBlack() {
        Bitmap icon = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF808080);
        // The left half gets the vivid colour and the rest stays grey, so each covers 800 of the
        // 1600 pixels and the vivid one still has to win.
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 20; x++) {
                icon.setPixel(x, y, 0xFFE53935);
            }
        }
        IconResult result = new IconResult(icon);
        assertNotNull(result.pngBytes);
        // The field size is expected to hold that vivid colour itself.
        assertEquals(0xFFE53935, result.size);

        Bitmap clear = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // Every pixel has alpha 0x40, and such an icon is expected to give black.
        clear.eraseColor(0x40FF0000);
        assertEquals(Color.BLACK, ColorUtils.dominantColor(clear));
    }

    @Test
    public void chromaIsDarkenedOnlyUntilItMeetsTheContrastAndOklabRoundTrips() {
        int pale = 0xFFFFE0B2;
        int adjusted = ColorUtils.adjustChroma(pale, Color.WHITE, 4.5);
        // The contrast must reach 4.5 but stay under 4.7, so the darkening stops close to the
        // target.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(adjusted, Color.WHITE) >= 4.5);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(adjusted, Color.WHITE) < 4.7);
        int dark = 0xFF202020;
        // A colour that already has far more contrast against white comes back unchanged.
        assertEquals(dark, ColorUtils.adjustChroma(dark, Color.WHITE, 4.5));

        int teal = 0xFF00897B;
        assertEquals(teal, ColorUtils.oklabToRgb(ColorUtils.rgbToOklab(teal)));
    }

    @Test
    public void gradientUsesTheThemeColoursAndBlendsFromStartToEndAboveThreeSteps() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), dralalio.launcher.R.style.AppTheme);
        // With three steps the gradient is just the theme's three colours.
        assertEquals(List.of(0xFF7E57C2, 0xFFEC407A, 0xFFFFA726), new GradientColorCache(3).buildGradient(context));

        GradientColorCache five = new GradientColorCache(5);
        assertEquals(0xFF7E57C2, (int) five.getColorPair(context, 0).getSecond());
        List<Integer> colors = five.gradientColors;
        // With five steps the list holds six entries, and the last one lands within 1 per channel
        // of the third theme colour.
        assertEquals(6, colors.size());
        int end = colors.get(5);
        assertTrue(Math.abs(Color.red(end) - 0xFF) <= 1 && Math.abs(Color.green(end) - 0xA7) <= 1 && Math.abs(Color.blue(end) - 0x26) <= 1);
        assertEquals(0xFF, Color.alpha(five.getColorPair(context, 1).getFirst()));
    }

    @Test
    public void patternPlaceholderDrawsTheSeedsCellsMirroredInsideTheInset() {
        PatternDrawable single = new PatternDrawable(RuntimeEnvironment.getApplication(), 1);
        single.setBounds(0, 0, 180, 180);
        // Seed 1 on 180 by 180 bounds gives one 26-pixel square, centred across because 77 + 103 =
        // 180.
        assertEquals(List.of(new Rect(77, 25, 103, 51)), single.rects);
        assertEquals(0xFF00ACC1, single.paint.getColor());

        PatternDrawable mirrored = new PatternDrawable(RuntimeEnvironment.getApplication(), 2);
        mirrored.setBounds(0, 0, 180, 180);
        // Seed 2 gives two squares 25 pixels in from each side, mirrored about 90 because 25 + 155
        // = 51 + 129 = 180.
        assertEquals(List.of(new Rect(25, 51, 51, 77), new Rect(129, 51, 155, 77)), mirrored.rects);
    }
}
