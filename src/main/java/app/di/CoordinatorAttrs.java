/*
 * Static helpers for a time-window check and for mutating and tinting drawables, plus the
 * attribute index arrays for a coordinator-style layout. The singleton also supplies the current
 * settings value as an int.
 */
package app.di;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.List;

public final class CoordinatorAttrs implements ValueSupplier {

    public static final CoordinatorAttrs INSTANCE = new CoordinatorAttrs();

    /**
     * The start must be non-negative and the duration positive. It returns true when currentTime
     * minus windowStart is at most windowDuration: start 1000, duration 500 and now 1400 gives 400
     * <= 500, true.
     */
    public static final boolean isWithinWindow(long windowStart, long windowDuration, long currentTime) {
        boolean valid = windowStart >= 0L && windowDuration > 0L;
        if (!valid) throw new IllegalArgumentException("Failed requirement.".toString());
        return windowDuration >= currentTime - windowStart;
    }
    
    public static final Drawable mutateDrawable(Drawable receiver) {
        Drawable wrapped = DrawableUtils.wrap(receiver.mutate());
        return wrapped;
    }

    public static final void tintDrawable(Drawable receiver, int tint) {
        receiver.setTintList(null);
        receiver.setTint(tint);
    }

    /**
     * now is used as the window start and pastThreshold as its length, measured against the wall
     * clock.
     */
    public static boolean isRecent(long now, long pastThreshold) {
        return isWithinWindow(now, pastThreshold, System.currentTimeMillis());
    }

    @Override
    public Object provideValue() {
        // Reading the registry makes sure it is initialized first.
        List suppliers = SupplierRegistry.suppliers;
        // The cast unboxes, so the value must be a non-null Integer or this throws.
        return (int) SettingsSingleton.INSTANCE.getSettings().getValue();
    }

    public static final int[] KEYLINE_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};
    /**
     * Positions in this array are the indices used when reading the styled attributes; the
     * trailing comments give each one.
     */
    public static final int[] CHILD_LAYOUT_ATTRS =
            {
                    android.R.attr.layout_gravity, // 0
                    R.attr.layout_anchor, // 1
                    R.attr.layout_anchorGravity, // 2
                    R.attr.layout_behavior, // 3
                    R.attr.layout_dodgeInsetEdges, // 4
                    R.attr.layout_insetEdge, // 5
                    R.attr.layout_keyline, // 6
            };
}
