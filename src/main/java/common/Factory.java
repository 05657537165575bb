/*
 * Collects an image request's settings in public mutable fields and turns them into a coil
 * ImageRequest in one build call. Fields left null or zero keep coil's defaults. A set Callback is
 * adapted into coil's listener, so the caller hears of start, cancel, failure and success.
 */
package common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.target.Target;
import coil.transition.Transition;

/** Image requests (coil's ImageRequest) as the wallpaper tiles build them: fields set, then build(). */
public final class Factory {
    private Factory() {
    }

    /** What a request tells of its load: started, ended without an image, the image loaded, cancelled. */
    public interface Callback {
        void onLoadStart();

        void onLoadEnd();

        void loadWallpaper(LoadResult loadResult);

        void onCancel();
    }

    public static final class Builder {
        public final Context context;
        public Object data;
        public Target target;
        public Transition.Factory transitionFactory;
        public Drawable placeholder;
        public int fallbackResId;
        public boolean crossfade;
        public int placeholderResId;
        public Drawable error;
        public Transformations.Shape transformation;
        /**
         * Becomes the disk cache key; the memory cache key is set on its own through
         * memoryCacheKey.
         */
        public CacheKeys.StringCacheKey cacheKey;
        public String memoryCacheKey;
        public Callback listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a fresh coil builder from the fields as they stand then, so later field
         * changes don't touch a request already built; data and crossfade are always passed, even
         * when data is null.
         */
        public ImageRequest build() {
            ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data).crossfade(crossfade);
            if (target != null) {
                builder.target(target);
            }
            if (transitionFactory != null) {
                builder.transitionFactory(transitionFactory);
            }
            // The placeholder drawable wins over placeholderResId; the resource id is used only
            // when the drawable is null and the id is non-zero, since zero means no resource.
            if (placeholder != null) {
                builder.placeholder(placeholder);
            } else if (placeholderResId != 0) {
                builder.placeholder(placeholderResId);
            }
            if (error != null) {
                builder.error(error);
            }
            if (fallbackResId != 0) {
                builder.fallback(fallbackResId);
            }
            if (transformation != null) {
                builder.transformations(transformation.transformation);
            }
            if (cacheKey != null) {
                builder.diskCacheKey(cacheKey.key);
            }
            if (memoryCacheKey != null) {
                builder.memoryCacheKey(memoryCacheKey);
            }
            // The callback is read once into a local, so the coil listener keeps it even if the
            // field is reassigned after build.
            final Callback callback = listener;
            if (callback != null) {
                builder.listener(new ImageRequest.Listener() {
                    @Override
                    public void onStart(ImageRequest request) {
                        callback.onLoadStart();
                    }

                    @Override
                    public void onCancel(ImageRequest request) {
                        callback.onCancel();
                    }

                    @Override
                    public void onError(ImageRequest request, ErrorResult result) {
                        // A failure reports only that the load ended; the error result itself is
                        // not passed on.
                        callback.onLoadEnd();
                    }

                    @Override
                    public void onSuccess(ImageRequest request, SuccessResult result) {
                        // Only success hands over the loaded drawable, wrapped in a LoadResult.
                        callback.loadWallpaper(new LoadResult(result.getDrawable()));
                    }
                });
            }
            return builder.build();
        }
    }
}
