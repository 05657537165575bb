/*
 * Reads the system wallpaper's id from WallpaperManager, using FLAG_SYSTEM (1).
 */
package app.di;

import android.app.WallpaperManager;

public final class WallpaperUtil {

    public static int getWallpaperId(WallpaperManager manager) {
        return manager.getWallpaperId(1);
    }
}
