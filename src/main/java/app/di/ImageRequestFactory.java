/*
 * Turns a request description, a Factory, into decode options and error results. The constructor
 * fixes a HardwareBitmapPolicy once from the SDK level and DialogHost.enabled. buildRequestOptions
 * combines that policy with allowsHardwareConfig to decide whether the preferred bitmap config is
 * kept or replaced by ARGB_8888.
 */
package app.di;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import coil.request.NullRequestDataException;

public final class ImageRequestFactory {
    public final Context3 imageLoader;
    public final ImageLoaderOptions config;

    public final HardwareBitmapPolicy hardwareBitmapPolicy;

    /**
     * Traced: SDK 26 or 27 with DialogHost.enabled false gives HardwareOnlyPolicy, and SDK 28 or
     * later with it false gives ConfigurablePolicy(true). Below 26, or when DialogHost.enabled is
     * true, z stays false and the result is ConfigurablePolicy(false).
     */
    public ImageRequestFactory(Context3 context3, ImageLoaderOptions imageLoaderOptions) {
        this.imageLoader = context3;
        this.config = imageLoaderOptions;
        int i = Build.VERSION.SDK_INT;
        boolean z = false;
        if (i >= 26) {
            if (!DialogHost.enabled) {
                if (i == 26 || i == 27) {
                    z = true;
                }
                this.hardwareBitmapPolicy = z ? new HardwareOnlyPolicy() : new ConfigurablePolicy(true);
                return;
            }
        }
        this.hardwareBitmapPolicy = new ConfigurablePolicy(z);
    }

    /**
     * Any config other than HARDWARE, and any config below API 26, passes. HARDWARE passes only
     * when viewCheckEnabled holds and the target is not a view that is attached to a window
     * without hardware acceleration.
     */
    public static boolean allowsHardwareConfig(Factory factory, Bitmap.Config config2) {
        if (Build.VERSION.SDK_INT < 26 || config2 != Bitmap.Config.HARDWARE) {
            return true;
        }
        if (!factory.viewCheckEnabled) {
            return false;
        }
        Target2 target2 = factory.target;
        if (target2 instanceof ViewTarget) {
            View view = ((ViewTarget) target2).getView();
            if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                return false;
            }
        }
        return true;
    }

    /**
     * For a NullRequestDataException the primary drawable, defaulting to the placeholder's
     * emptyDrawable, is tried first. The fallback with the errorDrawable is used only if that
     * resolves to null.
     */
    public static ErrorResult errorResult(Factory factory, Throwable th) {
        if (th instanceof NullRequestDataException) {
            Drawable drawable = factory.placeholder.emptyDrawable;
            Drawable resolve = DrawableResolver.resolve(factory, factory.primary, factory.primaryKey, drawable);
            if (resolve != null) {
                return new ErrorResult(resolve, factory, th);
            }
            Drawable drawable2 = factory.placeholder.errorDrawable;
            return new ErrorResult(DrawableResolver.resolve(factory, factory.fallback, factory.fallbackKey, drawable2), factory, th);
        }
        // Every other throwable goes straight to the fallback with the errorDrawable.
        Drawable drawable3 = factory.placeholder.errorDrawable;
        return new ErrorResult(DrawableResolver.resolve(factory, factory.fallback, factory.fallbackKey, drawable3), factory, th);
    }

    public final RequestOptions2 buildRequestOptions(Factory factory, SizeResolver sizeResolver) {
        boolean z;
        boolean z2 = true;
        // With transformations, the preferred config is kept only if it appears in
        // DotsControllerApi.supportedConfigs; with no transformations, any config qualifies.
        if (!factory.transformations.isEmpty() && !RequestUtils.contains(DotsControllerApi.supportedConfigs, factory.preferredConfig)) {
            z = false;
        } else {
            z = true;
        }
        if (!z || !allowsHardwareConfig(factory, factory.preferredConfig) || !this.hardwareBitmapPolicy.applyTo(sizeResolver)) {
            z2 = false;
        }
        // For example, preferredConfig HARDWARE with an attached, non-accelerated view yields
        // ARGB_8888.
        Bitmap.Config config2 = z2 ? factory.preferredConfig : Bitmap.Config.ARGB_8888;
        // Scale is forced to 2 when size or maxSize is ORIGINAL. allowRgb565 is passed on only
        // with no transformations and a non-ALPHA_8 config. The sample size comes from the factory
        // only when config.useSampleSize holds, otherwise it is 4.
        return new RequestOptions2(factory.context, config2, factory.cachePolicy, sizeResolver, (StringUtils2.equal(sizeResolver.size, Size.Dimension.ORIGINAL) || StringUtils2.equal(sizeResolver.maxSize, Size.Dimension.ORIGINAL)) ? 2 : factory.scale, DrawableResolver.cacheKey(factory), factory.allowRgb565 && factory.transformations.isEmpty() && config2 != Bitmap.Config.ALPHA_8, factory.colorOptions, factory.allowHardware, factory.resizeOptions, factory.exifOrientation, factory.colorSpace, factory.transform, factory.diskCacheKey, this.config.useSampleSize ? factory.sampleSize : 4);
    }
}
