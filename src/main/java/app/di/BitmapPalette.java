package app.di;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import java.util.ArrayList;

/**
 * The colours sampled from a wallpaper image (WallpaperPaletteLoader, when the system reports none): the
 * system's own extraction (WallpaperColors.fromBitmap), its colours most prominent first and its hints.
 */
final class BitmapPalette {
    /** The area the system samples a wallpaper at (WallpaperColors: 112 x 112). */
    private static final int EXTRACTION_AREA = 112 * 112;

    public final ArrayList<Integer> colors = new ArrayList<>();
    public final int colorHints;

    private BitmapPalette(WallpaperColors wallpaperColors) {
        for (Color color : new Color[]{wallpaperColors.getPrimaryColor(), wallpaperColors.getSecondaryColor(),
                wallpaperColors.getTertiaryColor()}) {
            if (color != null) {
                colors.add(color.toArgb());
            }
        }
        colorHints = wallpaperColors.getColorHints();
    }

    public static BitmapPalette fromBitmap(Bitmap bitmap) {
        return new BitmapPalette(WallpaperColors.fromBitmap(bitmap));
    }

    /** The size to draw a width x height wallpaper at so that it covers no more than the extraction area. */
    public static Size scaledSize(int width, int height) {
        int area = width * height;
        if (area <= EXTRACTION_AREA) {
            return new Size(width, height);
        }
        double scale = Math.sqrt(EXTRACTION_AREA / (double) area);
        return new Size(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
    }
}
