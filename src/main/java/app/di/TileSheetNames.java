package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.collections.CollectionsKt;

/*
 * Names TileSheetAdapter gives to library members and to what its builder hands it (package-private, so this file
 * carries them): kotlin's collection helpers (CollectionsHelper, CollectionIndexKt), appcompat's drawable loading
 * (ColorUtils2.DrawableLoader) and DrawableCompat's tint (DrawableTint); ResolverRef is the sheet's scope as its
 * builder hands it, LayoutDelegateHolder the size its icon tiles are laid out at.
 */

/** kotlin's collectionSizeOrDefault (CollectionsKt), as TileSheetAdapter presizes its rows. */
final class CollectionsHelper {
    static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    private CollectionsHelper() {
    }
}

/** kotlin's throwIndexOverflow (CollectionsKt): an index past Integer.MAX_VALUE. */
final class CollectionIndexKt {
    static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    private CollectionIndexKt() {
    }
}

/** appcompat's AppCompatResources.getDrawable, as ColorUtils2.DrawableLoader. */
final class ColorUtils2 {
    static final class DrawableLoader {
        static Drawable getDrawable(Context context, int resId) {
            return AppCompatResources.getDrawable(context, resId);
        }

        private DrawableLoader() {
        }
    }

    private ColorUtils2() {
    }
}

/** DrawableCompat.setTint. */
final class DrawableTint {
    static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    private DrawableTint() {
    }
}

/** The scope a tile sheet is built with (TileSheetAdapter's constructor), the one its rows load in. */
interface ResolverRef extends PrefsSource {
}

/** The size in pixels the tile sheet's icon tiles are laid out at ([delegate]). */
final class LayoutDelegateHolder {
    final int delegate;

    LayoutDelegateHolder(int delegate) {
        this.delegate = delegate;
    }
}
