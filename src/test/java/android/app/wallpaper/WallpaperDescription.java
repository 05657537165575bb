/*
 * Test support: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its method
 * signatures; the SDK 35 android-all jar lacks it, so the shadow (and WallpaperManager) can't load
 * without it. Nothing builds one.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
