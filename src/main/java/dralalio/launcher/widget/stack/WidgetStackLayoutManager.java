/*
 * Lays out stack widgets in a looping horizontal row and shrinks each visible child by its
 * distance from the middle of the layout. Vertical scrolling is turned off, and horizontal
 * scrolling happens only with two or more items. Each horizontal scroll first moves the children
 * through the looping base class, then rescales them against their new positions.
 */
package dralalio.launcher.widget.stack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.Animators;
import common.AnimatorType;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

/**
 * Loops widgets in the Stack widget.
 */

public final class WidgetStackLayoutManager extends LoopingLayoutManager {

    
    public static final Companion Companion = new Companion();
    
    /**
     * Largest fraction a child shrinks by: scale is 1 - 0.125 times the interpolated progress, so
     * a full interpolation value of 1 draws the child at 87.5%.
     */
    private static final float ELEVATION = 0.125f;

    public static final AnimatorType interpolator = Animators.DEFAULT_INTERPOLATOR;

    public WidgetStackLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        // With one item there is nothing to loop through, so scrolling stays off.
        return super.canScrollHorizontally() && getItemCount() > 1;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only orientation value 0 is handled; any other throws IllegalArgumentException.
        if (getOrientation() != 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int scrolled = scrollBy(dx, recycler, state);
        float half = getWidth() / 2.0F;
        // Both values are half the width: for width 1000, a child centered at 800 is 300 away,
        // giving progress 0.6, and one centered at -100 is clamped from 600 to 500, giving
        // progress 1.
        float maxDistance = getWidth() * 0.5F;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0F;
            float distance = Math.abs(half - childCenter);
            if (distance > maxDistance) {
                distance = maxDistance;
            }

            float progress = distance / maxDistance;

            // children shrink the further they are from the center
            float scale = 1 - ELEVATION * interpolator.getInterpolation(progress);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }

        // Returns the distance scrollBy actually moved, not dx, so RecyclerView sees the real
        // movement.
        return scrolled;
    }
    
    /**
     * Kotlin companion stub for the [WidgetStackLayoutManager] type.
     */
    public static final class Companion {
    }
}
