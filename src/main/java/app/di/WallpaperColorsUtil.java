package app.di;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/**
 * Reads the colors of the system wallpaper.
 */
public final class WallpaperColorsUtil {

    public static WallpaperColors getWallpaperColors(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
