/*
 * Applies a tint to a view's background by choosing among three TintInfo sources: one set through
 * the support setters, one looked up from the background resource id through the DrawableManager's
 * tint manager, and a scratch one filled from the view's own background tint through
 * ViewCompatHelper. Every setter ends by calling applySupportBackgroundTint, which picks one
 * source and tints the current background drawable with the view's drawable state.
 * loadFromAttributes reads the styleable background, tint list and tint mode, and always recycles
 * its typed array.
 */
package app.di;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    /**
     * Created on the first call to setSupportBackgroundTintList or setSupportBackgroundTintMode
     * and never cleared, so from then on it outranks internalTintInfo.
     */
    public TintInfo backgroundTintInfo;
    /**
     * Scratch holder that is reused, then reset and refilled on each apply, so no values from an
     * earlier call carry over.
     */
    public TintInfo compatTintInfo;
    /**
     * Tint that comes from the background resource; null when that resource yields no tint list.
     */
    public TintInfo internalTintInfo;
    /**
     * -1 means no resource; clearBackground restores it.
     */
    public int backgroundResId = -1;
    public final DrawableManager drawableManager;
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.get();
    }

    /**
     * A null list drops the holder entirely rather than storing null, so apply then has no
     * resource tint to fall back on.
     */
    public final void setInternalBackgroundTintList(ColorStateList tintList) {
        if (tintList != null) {
            if (this.internalTintInfo == null) {
                this.internalTintInfo = new TintInfo();
            }
            TintInfo info = this.internalTintInfo;
            info.tintList = tintList;
            info.hasTintList = true;
        } else {
            this.internalTintInfo = null;
        }
        applySupportBackgroundTint();
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo tintInfo = this.backgroundTintInfo;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    public final ColorStateList getSupportBackgroundTintList() {
        TintInfo tintInfo = this.backgroundTintInfo;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    /**
     * The lookup holds the lock on the shared manager returned by DrawableManager.get(); a null
     * result clears the resource tint.
     */
    public final void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        ColorStateList tintList = null;
        if (this.drawableManager != null) {
            View view = this.view;
            Context context = view.getContext();
            DrawableManager drawableManager = this.drawableManager;
            synchronized (drawableManager) {
                tintList = drawableManager.tintManager.getTintList(context, resId);
            }
        }
        setInternalBackgroundTintList(tintList);
        applySupportBackgroundTint();
    }

    /**
     * Only the mode changes; any list already in the same holder is kept.
     */
    public final void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTintInfo == null) {
            this.backgroundTintInfo = new TintInfo();
        }
        TintInfo info = this.backgroundTintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public final void clearBackground() {
        this.backgroundResId = -1;
        setInternalBackgroundTintList(null);
        applySupportBackgroundTint();
    }

    /**
     * hasTintList becomes true even for a null list, and apply picks this holder whenever it
     * exists.
     */
    public final void setSupportBackgroundTintList(ColorStateList tintList) {
        if (this.backgroundTintInfo == null) {
            this.backgroundTintInfo = new TintInfo();
        }
        TintInfo info = this.backgroundTintInfo;
        info.tintList = tintList;
        info.hasTintList = true;
        applySupportBackgroundTint();
    }

    public final void applySupportBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            int sdk = Build.VERSION.SDK_INT;
            // On API 21 the compat path always runs, above 21 only when a resource tint exists,
            // and below 21 never; for example SDK 23 with no internalTintInfo skips straight to
            // the explicit or resource tint.
            boolean hasValues = sdk > 21 ? this.internalTintInfo != null : sdk == 21;
            if (hasValues) {
                if (this.compatTintInfo == null) {
                    this.compatTintInfo = new TintInfo();
                }
                TintInfo info = this.compatTintInfo;
                info.tintList = null;
                info.hasTintList = false;
                info.tintMode = null;
                info.hasTintMode = false;
                WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = ViewCompatHelper.viewAnimators;
                ColorStateList tintList = ViewCompatHelper.impl.getBackgroundTintList(view);
                if (tintList != null) {
                    info.hasTintList = true;
                    info.tintList = tintList;
                }
                PorterDuff.Mode tintMode = ViewCompatHelper.impl.getBackgroundTintMode(view);
                if (tintMode != null) {
                    info.hasTintMode = true;
                    info.tintMode = tintMode;
                }
                // The early return happens only if the view reported a tint list or a mode;
                // otherwise control falls through to the other holders.
                if (info.hasTintList || info.hasTintMode) {
                    DrawableManager.tintDrawable(background, info, view.getDrawableState());
                    return;
                }
            }
            // The explicit tint wins over the resource-derived one, and at most one of them is
            // applied.
            TintInfo tintInfo = this.backgroundTintInfo;
            if (tintInfo != null) {
                DrawableManager.tintDrawable(background, tintInfo, view.getDrawableState());
            } else {
                TintInfo tintInfo2 = this.internalTintInfo;
                if (tintInfo2 != null) {
                    DrawableManager.tintDrawable(background, tintInfo2, view.getDrawableState());
                }
            }
        }
    }

    /**
     * Index 0 of the styleable array is the background resource, 1 the tint list and 2 the tint
     * mode; the attributes are first passed to ViewCompatHelper.loadStyleable along with the
     * wrapped typed array.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = this.view;
        Context context = view.getContext();
        int[] iArr = KoinGlobals.styleableAttrs;
        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attributeSet, iArr, defStyleAttr);
        View view2 = this.view;
        ViewCompatHelper.loadStyleable(view2, view2.getContext(), iArr, attributeSet, tintTypedArray.wrapped, defStyleAttr);
        try {
            if (tintTypedArray.hasValue(0)) {
                this.backgroundResId = tintTypedArray.getResourceId(0, -1);
                DrawableManager manager = this.drawableManager;
                Context context2 = view.getContext();
                int resId = this.backgroundResId;
                ColorStateList tintList;
                synchronized (manager) {
                    tintList = manager.tintManager.getTintList(context2, resId);
                }
                // Unlike setBackgroundResource, a null list leaves any existing internalTintInfo
                // in place.
                if (tintList != null) {
                    setInternalBackgroundTintList(tintList);
                }
            }
            if (tintTypedArray.hasValue(1)) {
                ViewCompatHelper.setBackgroundTintList(view, tintTypedArray.getColorStateList(1));
            }
            if (tintTypedArray.hasValue(2)) {
                // The raw int is read with -1 as its default and converted by TintModes.fromValue,
                // with null passed as the fallback.
                PorterDuff.Mode fromValue = TintModes.fromValue(tintTypedArray.getInt(2, -1), null);
                int sdk = Build.VERSION.SDK_INT;
                ViewCompatHelper.impl.setBackgroundTintMode(view, fromValue);
                // Every level except API 21 stops once the mode is set; the finally block still
                // recycles the array.
                if (sdk != 21) {
                    return;
                }
                Drawable background = view.getBackground();
                // True when the view reports either a tint list or a tint mode.
                boolean z = (ViewCompatHelper.impl.getBackgroundTintList(view) == null && ViewCompatHelper.impl.getBackgroundTintMode(view) == null) ? false : true;
                // On API 21 a stateful background first gets the view's drawable state, and the
                // drawable is then set on the view again.
                if (background != null && z) {
                    if (background.isStateful()) {
                        background.setState(view.getDrawableState());
                    }
                    ViewCompatHelper.backgroundSetter.setBackgroundDrawable(view, background);
                }
            }
        } finally {
            // Runs on every path, including the early return above.
            tintTypedArray.recycle();
        }
    }
}
