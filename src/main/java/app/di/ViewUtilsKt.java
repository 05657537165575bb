/*
 * Static view helpers for reading margins and on-screen bounds, inflating child layouts, attaching
 * window-inset listeners and caching spring animations. The two inset helpers capture the view's
 * padding and margins when called and hand them, with the caller's four-argument function, to a
 * listener installed on the view. Spring animators are stored as view tags keyed by a per-property
 * id, so repeated calls for the same view and property reuse one animator.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import dralalio.launcher.R;

import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
    /**
     * Views whose layout params are null or carry no margins get an all-zero Rect.
     */
    public static final Rect getMarginRect(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams == null) {
            return new Rect(0, 0, 0, 0);
        }
        return new Rect(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
    }

    public static final void applyInsetsListener(final View view, Function4<? super View, ? super WindowInsetsCompat, ? super Rect, ? super Rect, Unit> quadFunction) {
        // The padding and margin Rects are created once here and shared with the listener for
        // every later inset pass.
        final Rect rect = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        final Rect marginRect = getMarginRect(view);
        ViewInsetsListener listener = new ViewInsetsListener(quadFunction, rect, marginRect);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        // An attached view has insets requested at once; a detached view instead gets an
        // InsetsApplier attach-state listener, since a view without a window receives no insets.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new InsetsApplier());
        }
    }

    /**
     * Same steps as applyInsetsListener, but for a ViewGroup, with a GroupInsetsListener and an
     * untyped function.
     */
    public static final void applyGroupInsetsListener(final ViewGroup viewGroup, Function4 quadFunction) {
        final Rect rect = new Rect(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop(), viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
        final Rect marginRect = getMarginRect(viewGroup);
        GroupInsetsListener listener = new GroupInsetsListener(quadFunction, rect, marginRect);
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, listener);
        if (viewGroup.isAttachedToWindow()) {
            viewGroup.requestApplyInsets();
        } else {
            viewGroup.addOnAttachStateChangeListener(new InsetsApplier());
        }
    }

    /**
     * Returns the SpringAnimation cached under the property's tag id, creating and caching one on
     * the first call; two calls with SCALE_X on one view return the same animator, while SCALE_Y
     * gets its own.
     */
    public static SpringAnimation getOrCreatePropertyAnimator(View view, DynamicAnimation.ViewProperty viewProperty) {
        try {
            int propertyAnimator;
            if (Intrinsics.areEqual(viewProperty, DynamicAnimation.TRANSLATION_X)) {
                propertyAnimator = R.id.translation_x;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.TRANSLATION_Y)) {
                propertyAnimator = R.id.translation_y;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.TRANSLATION_Z)) {
                propertyAnimator = R.id.translation_z;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.SCALE_X)) {
                propertyAnimator = R.id.scale_x;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.SCALE_Y)) {
                propertyAnimator = R.id.scale_y;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ROTATION)) {
                propertyAnimator = R.id.rotation;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ROTATION_X)) {
                propertyAnimator = R.id.rotation_x;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ROTATION_Y)) {
                propertyAnimator = R.id.rotation_y;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.X)) {
                propertyAnimator = R.id.x;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.Y)) {
                propertyAnimator = R.id.y;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.Z)) {
                propertyAnimator = R.id.z;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ALPHA)) {
                propertyAnimator = R.id.alpha;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.SCROLL_X)) {
                propertyAnimator = R.id.scroll_x;
            } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.SCROLL_Y)) {
                propertyAnimator = R.id.scroll_y;
            } else {
                // IllegalAccessException is checked, so the catch below rethrows it through
                // sneakyThrow without the method declaring it.
                throw new IllegalAccessException("Unknown ViewProperty: " + viewProperty);
            }
            Object tag = view.getTag(propertyAnimator);
            SpringAnimation springAnimation = null;
            // A tag of another type under the same id counts as absent and is overwritten by a new
            // animator.
            if (tag instanceof SpringAnimation) {
                springAnimation = (SpringAnimation) tag;
            }
            SpringAnimation bannerCallback = springAnimation;
            if (bannerCallback == null) {
                SpringAnimation bannerCallback2 = new SpringAnimation(view, viewProperty);
                SpringForce spring = new SpringForce();
                // A damping ratio below 1 leaves the spring underdamped, so it overshoots slightly
                // before settling.
                spring.setDampingRatio(0.75f);
                spring.setStiffness(200.0f);
                bannerCallback2.setSpring(spring);
                view.setTag(propertyAnimator, bannerCallback2);
                return bannerCallback2;
            }
            return bannerCallback;
        } catch (Throwable thrown) {
            // sneakyThrow itself throws; the outer throw only lets the method end without
            // returning a value.
            throw sneakyThrow(thrown);
        }
    }

    public static View inflateLayout(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent supplies only the context and layout params, and
        // the returned view is the new child, not yet added to the group.
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
    }

    public static final Rect getScreenBounds(View view) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // getLocationOnScreen gives screen coordinates; a 100×50 view at (20, 30) yields Rect(20,
        // 30, 120, 80).
        return new Rect(iArr[0], iArr[1], iArr[0] + view.getWidth(), iArr[1] + view.getHeight());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original Throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
