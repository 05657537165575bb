/*
 * Hands a wallpaper image stream to WallpaperManager for the given screen flag, with no crop hint
 * and backup allowed.
 */
package app.di;

import android.app.WallpaperManager;

import java.io.FileInputStream;
import java.io.IOException;

public final class WallpaperStreamSetter {
    public static void setWallpaperStream(WallpaperManager wallpaperManager, FileInputStream stream, int which) throws IOException {
        wallpaperManager.setStream( stream, null, true, which);
    }
}
