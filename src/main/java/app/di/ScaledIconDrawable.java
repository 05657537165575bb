/*
 * An icon drawn at a fraction of its bounds, centred (the clock header's weather icon at 0.7 of the
 * icon view): an inset of (1 - scale) / 2 of the bounds on each side. The icon follows the
 * context's layout direction.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.appcompat.content.res.AppCompatResources;

import dralalio.launcher.R;

public final class ScaledIconDrawable extends InsetDrawable {
    public static final Companion Companion = new Companion();

    public final float scale;

    public ScaledIconDrawable(Drawable drawable, float scale) {
        super(drawable, (1f - scale) / 2f);
        this.scale = scale;
    }

    public static final class Companion {
        public final ScaledIconDrawable create(Drawable drawable, Context context, float scale) {
            Drawable icon = drawable.mutate();
            icon.setLayoutDirection(context.getResources().getConfiguration().getLayoutDirection());
            return new ScaledIconDrawable(icon, scale);
        }

        /**
         * A badge drawn on the wallpaper at full size (MusicNoteIconBinder's music note), in the
         * theme's colour for what stands on the wallpaper.
         */
        public static ScaledIconDrawable create(Companion companion, int drawableRes, Context context) {
            Drawable drawable = AppCompatResources.getDrawable(context, drawableRes).mutate();
            drawable.setTint(ThemeUtils.getThemeColor(context, R.attr.onWallpaperColor));
            return companion.create(drawable, context, 1f);
        }
    }
}
