package shared;

/** The app's image loader (coil) as the expanded wallpaper uses it: the wallpaper tiles' common.ImageLoader under this package's name. */
public final class ImageLoader extends common.ImageLoader {
    public ImageLoader(coil.ImageLoader loader) {
        super(loader);
    }
}
