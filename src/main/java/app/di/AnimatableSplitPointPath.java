/*
 * A point value animated through two independent float keyframe sets, one for x and one for y. It
 * is static only when both sets are, and its animation combines the two float animations into a
 * SplitPointAnimation.
 */
package app.di;

import android.graphics.PointF;

import java.util.List;

public final class AnimatableSplitPointPath implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframes xDimension;
    public final FloatKeyframes yDimension;

    public AnimatableSplitPointPath(FloatKeyframes x, FloatKeyframes y) {
        this.xDimension = x;
        this.yDimension = y;
    }

    /**
     * Always throws, because the point's keyframes live separately in the x and y sets.
     */
    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }

    @Override
    public final Cursor2<PointF, PointF> createAnimation() {
        Cursor2<Float, Float> animX = this.xDimension.createAnimation();
        Cursor2<Float, Float> animY = this.yDimension.createAnimation();
        // The casts require each dimension's animation to be a FloatAnimation; any other type
        // causes a ClassCastException.
        FloatAnimation floatAnimation = (FloatAnimation) animX;
        FloatAnimation floatAnimation2 = (FloatAnimation) animY;
        return new SplitPointAnimation(floatAnimation, floatAnimation2);
    }
}
