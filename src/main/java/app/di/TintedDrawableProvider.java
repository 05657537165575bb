/*
 * Color source: each call pulls a drawable from drawableSource and returns the dominant color of
 * its bitmap. When no drawable is available, it falls back to the grey_600 color resource,
 * resolved through the decoder's context.
 */
package app.di;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.DrawableUtils;
import dralalio.launcher.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TintedDrawableProvider extends Lambda implements Function0 {
    public final Function0<Drawable> drawableSource;
    public final IconDecoder colorSource;

    public TintedDrawableProvider(Function0<? extends Drawable> source, IconDecoder decoder) {
        super(0);
        this.drawableSource = (Function0<Drawable>) source;
        this.colorSource = decoder;
    }

    @Override
    public final Object invoke() {
        // The source is invoked on every call, and no result is cached here.
        Drawable drawable = drawableSource.invoke();
        if (drawable != null) {
            Bitmap bitmap = DrawableUtils.toBitmap(drawable);
            return ColorUtils.dominantColor(bitmap);
        } else {
            return ColorResolver.resolve(colorSource.context, R.color.grey_600);
        }
    }
}
