package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Frame layout that stretches its content like a rubber band when the list inside it is scrolled
 * past an edge, and springs back when the scroll ends. The overscroll has the sign of the scroll
 * that pulls it (positive past the start, negative past the end: against the scroll that caused it, as
 * OverscrollHelper reads it); the content moves with it.
 */
public class RubberBandLayout extends FrameLayout {

    /** The overscroll, read and written by the spring. */
    public static final FloatPropertyCompat<RubberBandLayout> OVERSCROLL =
            new FloatPropertyCompat<RubberBandLayout>("overscroll") {
                @Override
                public float getValue(RubberBandLayout layout) {
                    return layout.overscroll;
                }

                @Override
                public void setValue(RubberBandLayout layout, float value) {
                    layout.setOverscrollValue(value);
                }
            };

    public final SpringAnimation overscrollSpring;
    public float overscroll;
    /** Set by the edge effects of a horizontal list: the content then moves sideways. */
    public boolean horizontal;

    public RubberBandLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RubberBandLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        overscrollSpring = new SpringAnimation(this, OVERSCROLL, 0.0f);
        overscrollSpring.getSpring()
                .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_LOW);
    }

    public final float getOverscroll() {
        return overscroll;
    }

    /**
     * Adds a scroll delta that the list could not take. The pull grows with resistance: the
     * further it is stretched, the less it follows. A delta against the pull shrinks it, never past
     * zero.
     */
    public final void setOverscroll(int delta) {
        if (overscrollSpring.isRunning()) {
            overscrollSpring.cancel();
        }
        float size = horizontal ? getWidth() : getHeight();
        float stretched = size > 0 ? Math.min(1.0f, Math.abs(overscroll) / size) : 0.0f;
        float resistance = 0.5f * (1.0f - stretched);
        float next = overscroll - delta * resistance;
        if ((overscroll > 0.0f && next < 0.0f) || (overscroll < 0.0f && next > 0.0f)) {
            next = 0.0f;
        }
        setOverscrollValue(next);
    }

    /**
     * Springs the pull to the given value. Without keepVelocity the spring starts from rest.
     */
    public final void animateOverscrollTo(float target, boolean keepVelocity) {
        if (!keepVelocity) {
            overscrollSpring.setStartVelocity(0.0f);
        }
        overscrollSpring.animateToFinalPosition(target);
    }

    public final void setOverscrollValue(float value) {
        overscroll = value;
        for (int i = 0; i < getChildCount(); i++) {
            if (horizontal) {
                getChildAt(i).setTranslationX(value);
            } else {
                getChildAt(i).setTranslationY(value);
            }
        }
    }

    /**
     * Edge effects for a list inside this layout: a pull past an edge stretches the layout instead
     * of drawing the glow, and the release springs it back.
     */
    public final class RubberEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
        @NonNull
        @Override
        public EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
            final boolean start = direction == DIRECTION_LEFT || direction == DIRECTION_TOP;
            horizontal = direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT;
            return new EdgeEffect(view.getContext()) {
                @Override
                public void onPull(float deltaDistance) {
                    onPull(deltaDistance, 0.5f);
                }

                @Override
                public void onPull(float deltaDistance, float displacement) {
                    float size = horizontal ? getWidth() : getHeight();
                    int delta = Math.round(deltaDistance * size);
                    setOverscroll(start ? -delta : delta);
                }

                @Override
                public void onRelease() {
                    animateOverscrollTo(0.0f, false);
                }

                @Override
                public void onAbsorb(int velocity) {
                    overscrollSpring.setStartVelocity(start ? velocity : -velocity);
                    animateOverscrollTo(0.0f, true);
                }

                @Override
                public boolean isFinished() {
                    return !overscrollSpring.isRunning();
                }
            };
        }
    }
}
