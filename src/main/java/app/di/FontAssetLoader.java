/*
 * Sets up lookup state for fonts and images: an empty cache, font and image maps, a ".ttf"
 * extension, and an AssetManager taken from the callback's View context.
 */
package app.di;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class FontAssetLoader {
  public final AssetManager assets;
  public final StringCache<String> loaderCaches;
  public final HashMap fontMap;
  public final HashMap imageMap;
  public final String fontExtension;

  public FontAssetLoader(Drawable.Callback callback) {
    loaderCaches = new StringCache<>();
    fontMap = new HashMap<>();
    imageMap = new HashMap<>();
    fontExtension = ".ttf";

    // A callback that is not a View offers no Context to read assets from. In that case assets
    // stays null after a one-time log entry, and any code using assets must allow for that.
    if (!(callback instanceof View)) {
      LottieLogger.logOnce(
          "LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }
    assets = ((View) callback).getContext().getAssets();
  }
}
