/*
 * Handles image load events for a wallpaper view holder. Only a finished load does work: it takes
 * the loaded drawable and launches a WallpaperTintCoroutine on the holder's imageLoader. The
 * start, end and cancel events are deliberately empty. The coroutine therefore runs apart from the
 * loader's callback thread.
 */
package app.di;

import android.graphics.drawable.Drawable;
import common.Factory;
import common.LoadResult;
import dralalio.launcher.theming.wallpapers.WallpaperTintCoroutine;

public final class WallpaperLoadCallback implements Factory.Callback {
    public final dralalio.launcher.theming.wallpapers.WallpaperCollectionAdapter.WallpaperViewHolder wallpaperState;

    public WallpaperLoadCallback(dralalio.launcher.theming.wallpapers.WallpaperCollectionAdapter.WallpaperViewHolder wallpaperViewHolder) {
        wallpaperState = wallpaperViewHolder;
    }

    @Override
    public final void onLoadEnd() {
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void loadWallpaper(LoadResult loadResult) {
        // The drawable is passed to the coroutine together with the same view holder this callback
        // was built for.
        Drawable drawable = loadResult.drawable;
        CoroutineLauncher.launch(
                wallpaperState.imageLoader, null,
                new dralalio.launcher.theming.wallpapers.WallpaperTintCoroutine(wallpaperState, drawable, null),
                3);
    }

    @Override
    public final void onCancel() {
    }
}
