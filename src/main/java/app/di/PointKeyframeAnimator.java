/*
 * Keyframe animator for PointF values. It interpolates x and y separately between a keyframe's
 * start and end point, and it lets an installed value callback supply the point instead.
 */
package app.di;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimator extends KeyframeAnimatorBase {
    public final PointF tempPoint = new PointF();

    public PointKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(KeyframeData keyframe, float f) {
        // x and y use the same progress here. Callers that need them to differ call
        // interpolateValue directly.
        return interpolateValue(keyframe, f, f, f);
    }

    public final PointF interpolateValue(KeyframeData<PointF> keyframe, float keyframeProgress, float xProgress, float yProgress) {
        Object obj = keyframe.startValue;
        Object endObj;
        if (obj == null || (endObj = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF pointF = (PointF) obj;
        PointF pointF2 = (PointF) endObj;
        FrameValueCallback callback = this.valueCallback;
        if (callback != null) {
            // A non-null point from the callback is returned as is and skips the built-in
            // interpolation.
            PointF point = (PointF) callback.resolveValue(keyframe.startFrame, keyframe.endFrame, pointF, pointF2, keyframeProgress, getProgress(), this.linearProgress);
            if (point != null) {
                return point;
            }
        }
        // For y, a start of 10, an end of 30 and a progress of 0.25 give 15.
        this.tempPoint.set(ValueHelpers.scaleAndOffset(pointF2.x, pointF.x, xProgress, pointF.x), ((pointF2.y - pointF.y) * yProgress) + pointF.y);
        // The same tempPoint instance is returned every call and overwritten by the next one, so
        // callers must copy it to keep the value.
        return this.tempPoint;
    }
}
