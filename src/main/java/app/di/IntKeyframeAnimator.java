/*
 * Keyframe animator for Integer values; createValue wraps the stored keyframes in an
 * IntValueSource.
 */
package app.di;

import java.util.List;

public final class IntKeyframeAnimator extends BaseKeyframeAnimator<Integer, Integer>
{
    public IntKeyframeAnimator(List<Keyframe<Integer>> keyframes)
    {
        super(keyframes);
    }

    @Override
    public final ValueSource<Integer, Integer> createValue()
    {
        return new IntValueSource(this.keyframes);
    }
}
