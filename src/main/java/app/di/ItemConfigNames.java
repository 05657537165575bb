package app.di;

/*
 * The names ItemConfig's fields are typed by. Package-private, so this file carries them.
 */

/** Lottie's integer keyframe animation under the name ItemConfig's callback is typed by (its copy stays out). */
class IntKeyframeAnimator extends com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation {
    IntKeyframeAnimator(java.util.List<com.airbnb.lottie.value.Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}

/** The style an ItemConfig carries for its item: no file of the first commit reads a member of it, so it has none. */
final class ItemStyle {
}
