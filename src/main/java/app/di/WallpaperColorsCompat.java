package app.di;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/** The system wallpaper's colours (WallpaperManager.getWallpaperColors, API 27); null when it reports none. */
final class WallpaperColorsCompat {
    private WallpaperColorsCompat() {
    }

    public static WallpaperColors getSystemColors(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
