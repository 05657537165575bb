package shared;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * The end of the expanded wallpaper's opening animation: the wallpaper fills the screen, so the system bars get
 * light content (dark bar icons off) and the two buttons (set wallpaper, close) come in.
 */
public final class ExpandCallback implements Runnable {
    public final WallpaperCollectionActivity activity;

    public ExpandCallback(WallpaperCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.systemBarsController.getBarController().setLightNavigationBar(false);
        activity.systemBarsController.getBarController().setLightStatusBar(false);
        activity.largeFab.show();
        activity.smallFab.show();
    }
}
