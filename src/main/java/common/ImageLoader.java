package common;

import coil.request.ImageRequest;

/** The app's image loader (coil) as the wallpaper tiles use it: enqueue a request built by Factory.Builder. */
public class ImageLoader {
    public final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public void enqueue(ImageRequest request) {
        loader.enqueue(request);
    }
}
