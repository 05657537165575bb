/*
 * Collects an image request's settings in public fields and turns them into a coil ImageRequest
 * when build() is called. A field left null, or 0 for the fallback, is not passed on, so coil's
 * own default applies. The size is given in percent and becomes a pixel width taken from the
 * display.
 */
package shared;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import coil.size.Dimension;
import coil.target.Target;

/** Image requests (coil's ImageRequest) as the expanded wallpaper builds its own: fields set, then build(). */
public final class Factory {
    private Factory() {
    }

    public static final class Builder {
        public final Context context;
        public Object data;
        public Target target;
        public Drawable placeholder;
        public Drawable error;
        public int fallbackResId;
        public Sizes.Size size;
        public CacheKeys.Key memoryCacheKey;
        public CacheKeys.Key diskCacheKey;
        public Object tag;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageRequest build() {
            ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data);
            if (target != null) {
                builder.target(target);
            }
            if (placeholder != null) {
                builder.placeholder(placeholder);
            }
            if (error != null) {
                builder.error(error);
            }
            // A fallback resource id of 0 means no fallback is set.
            if (fallbackResId != 0) {
                builder.fallback(fallbackResId);
            }
            if (size != null) {
                // At 100 or more the image is decoded at its full size; below that only a width is
                // fixed and the height stays undefined, so coil scales the image to that width.
                if (size.percent >= 100) {
                    builder.size(coil.size.Size.ORIGINAL);
                } else {
                    android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    // The width is the display's longer side times the percent; multiplying before
                    // dividing keeps the integer result exact. On a 1080 by 2400 display, 50 gives
                    // 2400 * 50 / 100 = 1200 pixels.
                    int side = Math.max(metrics.widthPixels, metrics.heightPixels) * size.percent / 100;
                    builder.size(new coil.size.Size(new Dimension.Pixels(side), Dimension.Undefined.INSTANCE));
                }
            }
            if (memoryCacheKey != null) {
                // The memory key gets no extras, so two requests with the same key string share
                // the cached entry.
                builder.memoryCacheKey(new MemoryCache.Key(memoryCacheKey.key, java.util.Collections.<String, String>emptyMap()));
            }
            if (diskCacheKey != null) {
                builder.diskCacheKey(diskCacheKey.key);
            }
            if (tag != null) {
                // The tag is stored under Object.class, so it is read back with that class as the
                // key.
                builder.tag(Object.class, tag);
            }
            return builder.build();
        }
    }
}
