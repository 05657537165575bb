package app.di;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;

/**
 * The wallpaper that WallpaperPaletteLoader reads: WallpaperColorSync's manager, the colours handed to it
 * (null: the system's) and its context, with its pick of the system accent tone nearest to the wallpaper.
 */
final class WallpaperSource {
    public final WallpaperManager wallpaperManager;
    public final WallpaperColors wallpaperColors;
    public final Context context;
    private final WallpaperColorSync sync;

    WallpaperSource(WallpaperColorSync sync, WallpaperManager wallpaperManager, WallpaperColors wallpaperColors, Context context) {
        this.sync = sync;
        this.wallpaperManager = wallpaperManager;
        this.wallpaperColors = wallpaperColors;
        this.context = context;
    }

    /** The tone of colors (system colour resources, light to dark) that matches the wallpaper's accent; null for none. */
    public Integer findMatchingSystemColor(ExtractedWallpaperColors extracted, int[] colors) {
        return sync.pickTonalColor(new WallpaperColorSync.ExtractedWallpaperColors(extracted.primaryColor,
                extracted.secondaryColor, extracted.tertiaryColor, extracted.colorHints), colors);
    }

    /** The wallpaper's colours: primary, secondary and tertiary (null when it has none) and its colour hints. */
    public static final class ExtractedWallpaperColors {
        public final int primaryColor;
        public final Integer secondaryColor;
        public final Integer tertiaryColor;
        public final int colorHints;

        public ExtractedWallpaperColors(int primaryColor, Integer secondaryColor, Integer tertiaryColor, int colorHints) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
            this.tertiaryColor = tertiaryColor;
            this.colorHints = colorHints;
        }
    }

    /** The loader's result: the palette, whether the wallpaper wants dark text and a dark background. */
    public static final class PaletteOutput {
        public final ThemePalette palette;
        public final boolean isTextDark;
        public final boolean isBackgroundDark;

        public PaletteOutput(ThemePalette palette, boolean isTextDark, boolean isBackgroundDark) {
            this.palette = palette;
            this.isTextDark = isTextDark;
            this.isBackgroundDark = isBackgroundDark;
        }

        /** As WallpaperColorSync hands it on. */
        WallpaperColorSync.Output toOutput() {
            return new WallpaperColorSync.Output(palette.tintSpec, isTextDark, isBackgroundDark);
        }
    }
}
