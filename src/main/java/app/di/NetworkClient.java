package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the wallpaper theme controller reads the wallpaper's colours from: the app context and the
 * preferences that keep the palette's reference colour (WallpaperColorSync reads the saved
 * wallpaper id and colours there).
 */
public final class NetworkClient {
    public final Context context;
    public final SharedPreferences paletteReferenceColor;

    public NetworkClient(Context context, SharedPreferences paletteReferenceColor) {
        this.context = context;
        this.paletteReferenceColor = paletteReferenceColor;
    }
}
