/*
 * Keyframe list for float values; createTrack wraps the stored keyframes in a float animation
 * track.
 */
package app.di;

import java.util.ArrayList;

public final class FloatKeyframes extends KeyframesBase<Float, Float> {

    public FloatKeyframes(ArrayList list) {
        super(list);
    }

    @Override
    public final AnimationTrack<Float, Float> createTrack() {
        return new FloatAnimationTrack(keyframes);
    }
}
