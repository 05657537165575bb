/*
 * Static helpers that apply Drawable operations across platform levels: they call the API directly
 * on 23 and above and fall back otherwise. Below 23, clearColorFilter walks into inset, wrapping
 * and container children. Below 23 as well, the layout-direction getter and setter reach the
 * Drawable methods through reflection and cache the Method in static fields. Nested helper classes
 * hold plain direct calls grouped by level. wrap supplies a TintDrawableWrapper on older levels
 * for drawables that are not TintableDrawable.
 */
package app.di;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableCompat {
    /**
     * The cached reflective lookup. It is null before the first lookup, when the method was not
     * found, or after an invocation failed.
     */
    public static Method sGetLayoutDirectionMethod;
    /**
     * Set once the lookup has been tried, so a missing method is not searched for again on every
     * call.
     */
    public static boolean sGetLayoutDirectionMethodFetched;
    public static Method sSetLayoutDirectionMethod;
    public static boolean sSetLayoutDirectionMethodFetched;

    public static void clearColorFilter(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.clearColorFilter();
        } else {
            // Below 23 the filter is also cleared on every nested drawable, by recursing into the
            // inset child, the wrapped drawable or each container child in turn.
            drawable.clearColorFilter();
            if (drawable instanceof InsetDrawable) {
                DrawableCompat.clearColorFilter(Api19Helper.getInsetDrawable((InsetDrawable)drawable));
            } else if (drawable instanceof WrappingDrawable) {
                DrawableCompat.clearColorFilter(((WrappingDrawable)drawable).getWrapped());
            } else if (drawable instanceof DrawableContainer) {
                DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState)((DrawableContainer)drawable).getConstantState();
                // A container without constant state is skipped, and so is any null child within
                // the count.
                if (state != null) {
                    int count = state.getChildCount();
                    for (int i = 0; i < count; ++i) {
                        Drawable child = Api19Helper.getChildDrawable(state, i);
                        if (child == null) continue;
                        DrawableCompat.clearColorFilter(child);
                    }
                }
            }
        }
    }

    public static int getLayoutDirection(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23LayoutHelper.getLayoutDirection(drawable);
        }
        // Older platforms hide the method, so it is looked up reflectively once.
        if (!sGetLayoutDirectionMethodFetched) {
            try {
                sGetLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection", new Class[0]);
                sGetLayoutDirectionMethod.setAccessible(true);
            }
            catch (NoSuchMethodException noSuchMethodException) {}
            // Set even after NoSuchMethodException, leaving the Method null so later calls return
            // 0 at once.
            sGetLayoutDirectionMethodFetched = true;
        }
        if (sGetLayoutDirectionMethod != null) {
            try {
                int n = (Integer)sGetLayoutDirectionMethod.invoke(drawable, new Object[0]);
                return n;
            }
            catch (Exception exception) {
                // After a failed invoke the Method is dropped, so this call and every later call
                // report 0 without trying again.
                sGetLayoutDirectionMethod = null;
                return 0;
            }
        }
        return 0;
    }

    public static boolean setLayoutDirection(Drawable drawable, int n) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23LayoutHelper.setLayoutDirection(drawable, n);
        }
        // Older platforms hide the method, so it is looked up reflectively once.
        if (!sSetLayoutDirectionMethodFetched) {
            try {
                sSetLayoutDirectionMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", new Class[]{Integer.TYPE});
                sSetLayoutDirectionMethod.setAccessible(true);
            }
            catch (NoSuchMethodException noSuchMethodException) {}
            sSetLayoutDirectionMethodFetched = true;
        }
        if (sSetLayoutDirectionMethod != null) {
            try {
                sSetLayoutDirectionMethod.invoke(drawable, new Object[]{n});
                return true;
            }
            catch (Exception exception) {
                // As in the getter, a failed invoke clears the cached Method, and every later call
                // returns false. Here true means only that the reflective call completed.
                sSetLayoutDirectionMethod = null;
                return false;
            }
        }
        return false;
    }

    public static void setTint(Drawable drawable, int n) {
        // Always routed through the level-21 helper, with no version check here.
        Api21Helper.setTint(drawable, n);
    }

    public static void setTintList(Drawable drawable, ColorStateList colorStateList) {
        Api21Helper.setTintList(drawable, colorStateList);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        Api21Helper.setTintMode(drawable, mode);
    }

    public static Drawable wrap(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        // On older levels, a drawable that is not already TintableDrawable is wrapped in a
        // TintDrawableWrapper. Callers must keep the returned drawable, which may differ from the
        // argument.
        if (!(drawable instanceof TintableDrawable)) {
            return new TintDrawableWrapper(drawable);
        }
        return drawable;
    }

    /**
     * Pass-throughs that clearColorFilter uses to reach an inset drawable's child and a
     * container's child at an index.
     */
    public static final class Api19Helper {
        public static Drawable getChildDrawable(DrawableContainer.DrawableContainerState drawableContainerState, int n) {
            return drawableContainerState.getChild(n);
        }

        public static Drawable getInsetDrawable(InsetDrawable insetDrawable) {
            return insetDrawable.getDrawable();
        }

        public static boolean isAutoMirrored(Drawable drawable) {
            return drawable.isAutoMirrored();
        }

        public static void setAutoMirrored(Drawable drawable, boolean bl) {
            drawable.setAutoMirrored(bl);
        }

        public static int getAlpha(Drawable drawable) {
            return drawable.getAlpha();
        }
    }

    public static final class Api21Helper {
        public static boolean canApplyTheme(Drawable drawable) {
            return drawable.canApplyTheme();
        }

        public static ColorFilter getColorFilter(Drawable drawable) {
            return drawable.getColorFilter();
        }

        public static void inflate(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
            drawable.inflate(resources, xmlPullParser, attributeSet, theme);
        }

        public static void setHotspot(Drawable drawable, float f, float f2) {
            drawable.setHotspot(f, f2);
        }

        public static void setHotspotBounds(Drawable drawable, int n, int n2, int n3, int n4) {
            drawable.setHotspotBounds(n, n2, n3, n4);
        }

        public static void setTint(Drawable drawable, int n) {
            drawable.setTint(n);
        }

        public static void setTintList(Drawable drawable, ColorStateList colorStateList) {
            drawable.setTintList(colorStateList);
        }

        public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
            drawable.setTintMode(mode);
        }

        public static void applyTheme(Drawable drawable, Resources.Theme theme) {
            drawable.applyTheme(theme);
        }
    }

    /**
     * Direct layout-direction calls used on 23 and above in place of the reflective paths.
     */
    public static final class Api23LayoutHelper {
        public static int getLayoutDirection(Drawable drawable) {
            return drawable.getLayoutDirection();
        }

        public static boolean setLayoutDirection(Drawable drawable, int n) {
            return drawable.setLayoutDirection(n);
        }
    }

}
